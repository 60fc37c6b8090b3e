package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * The fee of a wallet transfer; no screen reads it yet.
 */
public class HandlingChargeEntity extends BaseEntity {
}
