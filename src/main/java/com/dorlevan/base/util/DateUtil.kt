package com.dorlevan.base.util

/**
 * Has no members. BaseUtils.date exposes one instance of it.
 */
class DateUtil
