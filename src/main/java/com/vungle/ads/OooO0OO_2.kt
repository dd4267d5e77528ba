/*
 * Declares a class whose private constructor blocks creation from outside.
 */
package com.vungle.ads

class OooO0OO_2 private constructor()
