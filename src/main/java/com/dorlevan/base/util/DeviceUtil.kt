package com.dorlevan.base.util

/**
 * Has no members. BaseUtils.device exposes one instance of it.
 */
class DeviceUtil
