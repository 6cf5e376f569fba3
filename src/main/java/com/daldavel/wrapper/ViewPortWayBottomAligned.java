package com.daldavel.wrapper;

/**
 * Maps touches for a game area aligned to the screen bottom by subtracting the full height surplus
 * from y. With real height 1280 and game height 1024, y 300 becomes 44; points outside the game
 * height end the touch.
 */
final class ViewPortWayBottomAligned extends ViewPortWay{
	private WrapperEventHandler handler;
	public ViewPortWayBottomAligned(WrapperEventHandler handler){
		this.handler = handler;
	}
	
	boolean handleTouch(int[] point, int index){
		boolean needFurtherProcessor = true;
		point[1] -= (WrapperJinterface.GetRealScreenHeight() - WrapperJinterface.GetScreenHeight());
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
