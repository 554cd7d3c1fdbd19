package com.example.paidandemo.utils.image;

/**
 * A picked photo or taken picture. The screens keep a list of these, which is not filled yet.
 */
public class LocalMedia {
}
