package com.netease.nimlib.service;

/**
 * 服务标记接口，供ServiceRegistry按类型管理
 */
interface Service {
}
