package com.dornetor.MonsterTruckWar;

public final class BuildConfig
{
    public static final boolean DEBUG = false;
}
