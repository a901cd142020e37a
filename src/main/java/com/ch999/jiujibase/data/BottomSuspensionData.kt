/*
 * Declares an empty class with no fields or members.
 */
package com.ch999.jiujibase.data

class BottomSuspensionData
