package com.elridor.social.widget;

/**
 * Package-private, so only widgets in this package can name a direction.
 */
enum SwipeDirection {
    ALL, // 允许所有子试图滑动;
    LEFT,// 只允许从右向左滑动;
    RIGHT, // 只允许从左向右滑动;
    NONE // 禁用滑动;
}
