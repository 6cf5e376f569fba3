/*
 * A singleton GL renderer that hands GL callbacks to WrapperJinterface. Surface creation calls its
 * initialize, and each frame calls its run, both on GLSurfaceView's rendering thread. Surface size
 * changes are ignored.
 */
package com.daldavel.wrapper;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WrapperRenderer implements GLSurfaceView.Renderer{
	private static WrapperRenderer renderer = new WrapperRenderer();
	
	private WrapperJinterface wrapperJinterface = WrapperJinterface.getInstance();

	private WrapperRenderer(){}

	public static WrapperRenderer getInstance(){
		return renderer;
	}

	public void onDrawFrame(GL10 gl) {
		wrapperJinterface.run();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		wrapperJinterface.initialize();
	}
}
