package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class HomeDialogEntity extends BaseEntity {
}
