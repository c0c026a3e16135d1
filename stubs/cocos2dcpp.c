/* Stand-in for the game's cocos2d-x engine (libcocos2dcpp.so): only the native methods that the
   Java side declares, each printing one line so that a run shows the call arrived. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_BelvoNix_redball4_gp_RedBall4_nativeRefillLifes(JNIEnv *env, jclass cls) {
    printf("cocos2dcpp: lives refilled\n");
    fflush(stdout);
}
