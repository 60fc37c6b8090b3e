package com.welvenor.sharemall.data.entity.user;

/**
 * A way of earning growth value. It is shown in the same row as a way of earning points (name,
 * picture, amount), so it is one.
 */
public class MineGrowthTaskEntity extends MineIntegralGetEntity {
}
