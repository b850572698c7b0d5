package com.dorlevan.base.util

/**
 * Has no members. BaseUtils.string exposes one instance of it.
 */
class StringUtil
