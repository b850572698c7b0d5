package com.dorlevan.baseapp.common.eventbus

import com.dorlevan.baseapp.data.model.Image

/**
 * Posted on the default EventBus when an image is favourited or unfavourited: the new favourites
 * list and the image, with its new favorited flag.
 */
class Favorites(val list: List<Image>?, val item: Image)
