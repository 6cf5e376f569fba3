/*
 * Turns touch events for one pointer into status events queued on the shared WrapperEventHandler.
 * Each point is clamped to the real screen and passed to the handler's view-port strategy. The
 * strategy shifts the point into game coordinates and may emit a press or release itself through
 * beginTouch or endTouch. Only when it returns true does onTouch map down, move and up/cancel to
 * press, drag and release events. The three negative status codes mark pressed, dragged and
 * released, and the handler's prevStatus, prevPoint and PointerCountInGame track the current
 * touch.
 */
package com.daldavel.wrapper;

import android.view.MotionEvent;
import android.view.View;

final class SingleTouchListener implements View.OnTouchListener{
	private WrapperEventHandler handler = null;
	
	public SingleTouchListener(WrapperEventHandler handler){
		this.handler = handler;
	}
	
	/**
	 * Called by a view-port strategy for a point inside the game area. If this pointer was last
	 * released, it re-enters as a fresh press: the status becomes pressed, the point is saved, the
	 * in-game count rises and a press event is queued. It then returns false so onTouch does not
	 * handle the same event again. In every other state it returns true, and onTouch processes the
	 * action normally.
	 */
	protected final boolean beginTouch(int[] point, int index) {
		boolean needFurtherProcessing = true;
			if (handler.prevStatus[index] == -2147483645) {
				// -2147483647, begin touch pressed first time
				handler.prevStatus[index] = -2147483647;
				handler.prevPoint[index][0] = point[0];
				handler.prevPoint[index][1] = point[1];
				handler.PointerCountInGame++;
				handler.eventQueue.add(new EventItem(
						-2147483647, point[0], point[1]));
				needFurtherProcessing = false;
			}
		
		return needFurtherProcessing;
	}

	/**
	 * Called for a point outside the game area. The point is first clamped to the game screen, so
	 * the queued event lies on its edge. Only a pressed or dragging pointer is released, which
	 * keeps the count from dropping twice. It returns false in every case, so out-of-area points
	 * never reach onTouch's own handling.
	 */
	protected final boolean endTouch(int[] point, int index) {
		handler.setIntoGameScreenRange(point);
		boolean needFurtherProcessing  = false;

			// Last position of touch reaches the outside of the OpenGL view port.
			if (handler.prevStatus[index] == -2147483647
					|| handler.prevStatus[index] == -2147483646) {
				handler.prevStatus[index] = -2147483645;
				handler.prevPoint[index][0] = point[0];
				handler.prevPoint[index][1] = point[1];
				handler.PointerCountInGame--;
				handler.eventQueue.add(new EventItem(
						-2147483645, point[0], point[1]));
			}
		return needFurtherProcessing ;
	}

	
	/**
	 * Always returns true, so the view keeps delivering the rest of the gesture.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
	
		// Keeps SpointID a valid index into the handler's per-pointer arrays.
		if( handler.SpointID < handler.MAX_TOUCH_POINT) {
			// point is the handler's own Point row, so the clamping and view-port shift below
			// change the stored coordinates in place.
			int[] point = handler.Point[handler.SpointID];

			point[0] = (int) event.getX();
			point[1] = (int) event.getY();
			handler.setIntoRealScreenRange(point);
			boolean processFurther = handler.viewPortWay.handleTouch(point, handler.SpointID);
			if( processFurther ){
				if (action == MotionEvent.ACTION_DOWN) {
					handler.prevStatus[handler.SpointID] = -2147483647;
					handler.prevPoint[handler.SpointID][0] = handler.Point[handler.SpointID][0];
					handler.prevPoint[handler.SpointID][1] = handler.Point[handler.SpointID][1];
					handler.PointerCountInGame++;
					handler.eventQueue.add(new EventItem(-2147483647,
							handler.Point[handler.SpointID][0],
							handler.Point[handler.SpointID][1]));
				} else if (action == MotionEvent.ACTION_MOVE) {						
						long curTime = System.currentTimeMillis();
						// Drags are throttled. An event is queued only when more than
						// DRAG_DELAY_TIME ms have passed since the last one and the pointer has
						// moved more than DRAG_APPROVED_INTERVAL pixels on either axis from the
						// last reported point. With 40 and 2, a 3 px move after 50 ms is reported,
						// but a 2 px move is not. Because prevPoint updates only on a report,
						// small moves add up until one passes the threshold.
						if (curTime - handler.dragTime[handler.SpointID] > handler.DRAG_DELAY_TIME) {
							if (Math.abs(handler.Point[handler.SpointID][0]
									- handler.prevPoint[handler.SpointID][0]) > handler.DRAG_APPROVED_INTERVAL
									|| Math.abs(handler.Point[handler.SpointID][1]
											- handler.prevPoint[handler.SpointID][1]) > handler.DRAG_APPROVED_INTERVAL) {
								// drag 0x80000002
								// Update pen position
								handler.dragTime[handler.SpointID] = curTime;
								handler.prevStatus[handler.SpointID] = -2147483646;
								handler.prevPoint[handler.SpointID][0] = handler.Point[handler.SpointID][0];
								handler.prevPoint[handler.SpointID][1] = handler.Point[handler.SpointID][1];
								handler.eventQueue.add(new EventItem(-2147483646,
										handler.Point[handler.SpointID][0],
										handler.Point[handler.SpointID][1]));
							}
						}
				} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					handler.prevStatus[handler.SpointID] = -2147483645;
					handler.prevPoint[handler.SpointID][0] = handler.Point[handler.SpointID][0];
					handler.prevPoint[handler.SpointID][1] = handler.Point[handler.SpointID][1];
					handler.PointerCountInGame--;
					handler.eventQueue.add(new EventItem(-2147483645,
							handler.Point[handler.SpointID][0],
							handler.Point[handler.SpointID][1]));
					// After a release, the next touch starts again in slot 0.
					handler.SpointID = 0;
				}//if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			}
		
		}

		return true;
	}
}
