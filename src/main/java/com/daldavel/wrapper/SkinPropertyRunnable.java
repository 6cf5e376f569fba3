package com.daldavel.wrapper;

/**
 * Applies one index as both the activity's skin property and its background image property.
 */
final class SkinPropertyRunnable implements Runnable{
	private int skinIndex;
	SkinPropertyRunnable(int skinIndex){
		this.skinIndex = skinIndex;
	}
	public final void run(){
		WrapperJinterface.activity.setSkinProperty(skinIndex);
		WrapperJinterface.activity.setBackgroundImageProperty(skinIndex);
	}
}
