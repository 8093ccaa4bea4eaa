/*
 * Stores three GL strings in package-wide static fields that start empty and are overwritten each
 * time a surface is created; the other two callbacks are empty, so drawing a frame does nothing.
 */
package com.welvavex.app.common;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Reads the GPU's strings once its surface is created; DeviceInfo shows them with the hardware.
 */
public class GlRenderer implements GLSurfaceView.Renderer {

    /**
     * volatile because GLSurfaceView calls the renderer on its own thread, while DeviceInfo reads
     * these fields on the caller's thread.
     */
    static volatile String vendor = "";
    static volatile String renderer = "";
    static volatile String version = "";

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        vendor = gl.glGetString(GL10.GL_VENDOR);
        renderer = gl.glGetString(GL10.GL_RENDERER);
        version = gl.glGetString(GL10.GL_VERSION);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
