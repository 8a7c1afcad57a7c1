/* Stand-in for the Cocos2d-x engine's native library: prints each call to the scripts as funcName(data). */
#include <jni.h>
#include <stdio.h>
#include <string.h>

JNIEXPORT jstring JNICALL Java_org_mirerio_mirerio1_MireRio3_callJavascriptFunc(JNIEnv *env, jclass cls, jstring funcName, jstring data)
{
    const char *name = (*env)->GetStringUTFChars(env, funcName, NULL);
    const char *text = (*env)->GetStringUTFChars(env, data, NULL);
    char line[strlen(name) + strlen(text) + 3];
    sprintf(line, "%s(%s)", name, text);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, system, (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
    (*env)->ReleaseStringUTFChars(env, funcName, name);
    (*env)->ReleaseStringUTFChars(env, data, text);
    return (*env)->NewStringUTF(env, "");
}
