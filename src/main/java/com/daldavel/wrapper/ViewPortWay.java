package com.daldavel.wrapper;

// No offset, nor letterboxed view port
class ViewPortWay {

	/**
	 * Returns true with the point unchanged, so onTouch handles every event itself.
	 */
	boolean handleTouch(int[] point, int index){
		return true;
	}

}
