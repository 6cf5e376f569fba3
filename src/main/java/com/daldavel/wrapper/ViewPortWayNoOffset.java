package com.daldavel.wrapper;

// View port without offset; touches below the game screen end the touch
final class ViewPortWayNoOffset extends ViewPortWay {
	private WrapperEventHandler handler;
	public ViewPortWayNoOffset(WrapperEventHandler handler){
		this.handler = handler;
	}
	/**
	 * Only the bottom edge is tested; x was already clamped to the real width. A point back inside
	 * re-presses only after a release.
	 */
	boolean handleTouch(int[] point, int index){
		boolean needFurtherProcessor = true;
		if( point[1] > WrapperJinterface.GetScreenHeight() )
		{
			needFurtherProcessor = handler.touchListener.endTouch(point, index);
		}
		else{		
			needFurtherProcessor = handler.touchListener.beginTouch(point, index);
		}
		return needFurtherProcessor;
	}
}
