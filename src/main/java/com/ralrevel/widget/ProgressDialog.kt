/*
 * Declares an empty ProgressDialog class with no members.
 */
package com.ralrevel.widget

class ProgressDialog
