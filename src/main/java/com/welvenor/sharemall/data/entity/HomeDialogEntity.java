package com.welvenor.sharemall.data.entity;

import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;

/**
 * The home pop-up: an image (img_url) that opens its target the way a floor entry does (type,
 * param, title).
 */
public class HomeDialogEntity extends NewFloorEntity.FloorDataBean {
}
