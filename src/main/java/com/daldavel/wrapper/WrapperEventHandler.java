/*
 * A singleton that turns touch and key input into EventItem entries in a first-in, first-out
 * queue, drained through isEventEmpty and getEvent. Touches go through the SingleTouchListener and
 * the view-port strategy chosen by setViewPortWay. viewPortWay starts null, so setViewPortWay must
 * run before the first touch reaches the listener. A hold flag, also raised while input controls
 * are shown, makes new touch and key input be ignored.
 */
package com.daldavel.wrapper;

import android.view.MotionEvent;
import android.view.View;

import java.util.Vector;

public class WrapperEventHandler implements View.OnTouchListener {
	private static WrapperEventHandler wrapperEventHandler = new WrapperEventHandler();
	
	/**
	 * Raw Vector of EventItem; its methods are synchronized, and items leave in insertion order.
	 */
	Vector eventQueue = new Vector();
	
	ViewPortWay viewPortWay;
	
	/**
	 * Only one touch slot. The per-pointer arrays below are sized from this field during
	 * initialization, which runs in declaration order, so changing it here resizes them.
	 */
	int MAX_TOUCH_POINT = 1;
	int SpointID = 0;
	int[][] Point = new int[MAX_TOUCH_POINT][2];
	int[][] prevPoint = new int[MAX_TOUCH_POINT][2];
	/**
	 * Starts at 0, which matches none of the three status codes, so beginTouch's re-entry check
	 * cannot fire until a first release.
	 */
	int[] prevStatus = new int[MAX_TOUCH_POINT];
	int PointerCountInGame = 0;
	long[] dragTime = new long[MAX_TOUCH_POINT];
	
	private final int CS_KEY_PRESSEVENT       = 2;
	private final int CS_KEY_RELEASEEVENT     = 3;
	/**
	 * Milliseconds, compared against a difference of currentTimeMillis values.
	 */
	final int DRAG_DELAY_TIME                 = 40; // drag time check delay
	/**
	 * Pixels, checked on each axis separately.
	 */
	final int DRAG_APPROVED_INTERVAL          = 2;  // drag region 


	private boolean holdEvent				  = false;
	private boolean isShowInputControls       = false;
	

	private WrapperEventHandler() {}
	
	public static WrapperEventHandler getInstance(){
		return wrapperEventHandler;
	}
	
	/**
	 * Clamps a point to the inclusive game screen, from 0 to its width and height. With width
	 * 1024, x -5 becomes 0 and x 1100 becomes 1024.
	 */
	final void setIntoGameScreenRange ( int[] point )
	{
		// tweak for pillered, boxed output
		if( point[0] < 0 )  
			point[0] = 0 ;
		else if( point[0] > WrapperJinterface.GetScreenWidth() )
			point[0] = WrapperJinterface.GetScreenWidth();
		
		if( point[1] < 0 )  
			point[1] = 0;
		else if( point[1] > WrapperJinterface.GetScreenHeight() )
			point[1] = WrapperJinterface.GetScreenHeight();
	}
	
	/**
	 * Same clamping, against the real screen size.
	 */
	final void setIntoRealScreenRange ( int[] point )
	{
		// tweak for pillered, boxed output
		if( point[0] < 0 )  
			point[0] = 0 ;
		else if( point[0] > WrapperJinterface.GetRealScreenWidth() )
			point[0] = WrapperJinterface.GetRealScreenWidth();
		
		if( point[1] < 0 )  
			point[1] = 0;
		else if( point[1] > WrapperJinterface.GetRealScreenHeight() )
			point[1] = WrapperJinterface.GetRealScreenHeight();
	}

	public int GetPointCount()
	{
		return PointerCountInGame;
	}

	/**
	 * Lets callers overwrite the in-game pointer count directly.
	 */
	public void SetPointCount( int var )
	{
		PointerCountInGame = var;
	}
	
	/**
	 * Removes the oldest event. Vector.remove(0) throws ArrayIndexOutOfBoundsException on an empty
	 * queue, so check isEventEmpty first.
	 */
	public EventItem getEvent(){
		return (EventItem)eventQueue.remove(0);
	}

	/**
	 * Key events put the key code in the x slot and -1 in the y slot.
	 */
	public void getKeyDown( int keyCode ) {
		if (holdEvent == false)
			eventQueue.add(new EventItem(CS_KEY_PRESSEVENT, keyCode, -1));
	}

	public void getKeyUp( int keyCode ) {
		if (holdEvent == false)
			eventQueue.add(new EventItem(CS_KEY_RELEASEEVENT, keyCode, -1));
	}
	
	public boolean isEventEmpty(){
		return eventQueue.isEmpty();
	}
	
	/**
	 * Built during instance field initialization with this, so it exists as soon as the static
	 * singleton does.
	 */
	SingleTouchListener touchListener = new SingleTouchListener(this);

	/**
	 * While held, the event is still reported as consumed, but nothing is queued.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		if (holdEvent == true) 
			return true;
		else
			return touchListener.onTouch(view, event);
	}

	public void setHoldEvent(boolean isHolded) {
		holdEvent = isHolded;
	}
	
	/**
	 * Showing input controls also holds input, and hiding them releases it, overriding any earlier
	 * setHoldEvent(true).
	 */
	public void setShowInputControls(boolean show) {
		isShowInputControls = show;
		holdEvent = isShowInputControls;
	}

	/**
	 * Selects the strategy: 0 is no offset, 1 is centred on x, 2 is centred on y and 3 is
	 * bottom-aligned. Any other value uses the base ViewPortWay, which passes every point straight
	 * to onTouch.
	 */
	public void setViewPortWay(int viewPortWay){
		switch( viewPortWay )
		{
		case 0:
			this.viewPortWay = new ViewPortWayNoOffset(this);
			break;
		case 1:
			this.viewPortWay = new ViewPortWayCenteredX(this);
			break;
		case 2:
			this.viewPortWay = new ViewPortWayCenteredY(this);
			break;
		case 3:
			this.viewPortWay = new ViewPortWayBottomAligned(this);
			break;
		default:
			this.viewPortWay = new ViewPortWay();
			break;
		}
	}
}
