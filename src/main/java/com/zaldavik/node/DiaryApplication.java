package com.zaldavik.node;
public class DiaryApplication extends android.app.Application {}
