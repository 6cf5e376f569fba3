/*
 * Plain holder for one input event taken from WrapperEventHandler's queue by
 * WrapperJinterface.run, which passes type, x and y unchanged to nativeUserInput.
 */
package com.daldavel.wrapper;

/**
 * One queued input event: a key (type 2 press, 3 release; x is the key code) or a touch (type
 * 0x80000001 press, 0x80000002 drag, 0x80000003 release at x, y in game coordinates).
 */
final class EventItem
{
	public int	type;
	public int	x;
	public int	y;
	public EventItem(int type, int x, int y) {
		this.type	= type;
		this.x	= x;
		this.y	= y;
	}
}
