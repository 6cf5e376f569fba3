package com.daldavel.wrapper;

/**
 * Centres the game area horizontally by subtracting half the width surplus from x. With real width
 * 1280 and game width 1024, the offset is 128 and x 200 becomes 72; points outside end the touch.
 */
final class ViewPortWayCenteredX extends ViewPortWay{
	private WrapperEventHandler handler;
	public ViewPortWayCenteredX(WrapperEventHandler handler){
		this.handler = handler;
	}
	
	boolean handleTouch(int[] point, int index){
		boolean needFurtherProcessor = true;
		point[0] -= (WrapperJinterface.GetRealScreenWidth() - WrapperJinterface.GetScreenWidth()) / 2;
		if( ( point[0] < 0 ) || (point[0] > WrapperJinterface.GetScreenWidth()))
		{
			needFurtherProcessor = handler.touchListener.endTouch(point, index);
		}
		else{
			needFurtherProcessor = handler.touchListener.beginTouch(point, index);
		}
		return needFurtherProcessor;
	}
}
