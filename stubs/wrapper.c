/*
 * Stand-in for the game's native library (libwrapper.so): the engine that draws, plays and decides
 * is not here. Each native that WrapperJinterface declares prints its name and arguments on one
 * line to stderr and does nothing else.
 */
#include <jni.h>
#include <stdio.h>

#define CALL(name) Java_com_daldavel_wrapper_WrapperJinterface_##name

static void say(const char *line)
{
	fputs(line, stderr);
	fputc('\n', stderr);
	fflush(stderr);
}

JNIEXPORT void JNICALL CALL(nativeInit)(JNIEnv *env, jclass cls, jint width, jint height)
{
	fprintf(stderr, "nativeInit %d %d\n", width, height);
	fflush(stderr);
}

JNIEXPORT void JNICALL CALL(nativeRender)(JNIEnv *env, jclass cls) { say("nativeRender"); }
JNIEXPORT void JNICALL CALL(nativePause)(JNIEnv *env, jclass cls) { say("nativePause"); }
JNIEXPORT void JNICALL CALL(nativeResume)(JNIEnv *env, jclass cls) { say("nativeResume"); }
JNIEXPORT void JNICALL CALL(nativeDone)(JNIEnv *env, jclass cls) { say("nativeDone"); }
JNIEXPORT void JNICALL CALL(nativeDownloadProcess)(JNIEnv *env, jclass cls) { say("nativeDownloadProcess"); }

JNIEXPORT void JNICALL CALL(nativeUserInput)(JNIEnv *env, jclass cls, jint code, jint x, jint y)
{
	fprintf(stderr, "nativeUserInput %d %d %d\n", code, x, y);
	fflush(stderr);
}

JNIEXPORT void JNICALL CALL(nativeDefaultUserInput)(JNIEnv *env, jclass cls, jint cb, jstring text, jint length)
{
	const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
	fprintf(stderr, "nativeDefaultUserInput %d \"%s\" %d\n", cb, chars, length);
	fflush(stderr);
	(*env)->ReleaseStringUTFChars(env, text, chars);
}

JNIEXPORT void JNICALL CALL(nativeBillCB)(JNIEnv *env, jclass cls, jint code, jint value)
{
	fprintf(stderr, "nativeBillCB %d %d\n", code, value);
	fflush(stderr);
}
