package com.daldavel.wrapper;

/**
 * Centres the game area vertically by subtracting half the height surplus from y. With real height
 * 800 and game height 600, the offset is 100, so y 50 becomes -50 and ends the touch.
 */
final class ViewPortWayCenteredY extends ViewPortWay{
	private WrapperEventHandler handler;
	public ViewPortWayCenteredY(WrapperEventHandler handler){
		this.handler = handler;
	}
	
	boolean handleTouch(int[] point, int index){
		boolean needFurtherProcessor = true;
		point[1] -= (WrapperJinterface.GetRealScreenHeight() - WrapperJinterface.GetScreenHeight()) / 2;
		if( ( point[1] < 0 ) || (point[1] > WrapperJinterface.GetScreenHeight()))
		{
			needFurtherProcessor = handler.touchListener.endTouch(point, index);
		}
		else{		
			needFurtherProcessor = handler.touchListener.beginTouch(point, index);
		}
		return needFurtherProcessor;
	}
}
