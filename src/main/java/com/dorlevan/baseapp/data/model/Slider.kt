package com.dorlevan.baseapp.data.model

/**
 * Model of the slider row (item_slider_rva); the binding declares it but reads no members.
 */
class Slider
