package com.zaldavik.node;

/**
 * This is generated code. Do not modify!
 */
public class DataBindingInfo {
}
