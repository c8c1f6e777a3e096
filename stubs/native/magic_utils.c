/*
 * Stand-in for the "MagicUtils" library that AudioNativeUtils loads after "Cutfmpeg": the app calls
 * none of its natives, so it is empty (see audio_native.c).
 */
int magic_utils_stand_in;
