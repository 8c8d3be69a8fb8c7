package com.dornetor.MonsterTruckWar;

public final class R {
	
	public static final class raw {		
		public static final int assets_coin_wav = 2130903040;
		public static final int assets_fall_wav = 2130903041;
		public static final int assets_gameends_mp3 = 2130903042;
		public static final int assets_hit_wav = 2130903043;
		public static final int assets_ingamemusic_mp3 = 2130903044;
		public static final int assets_mainmenumusic_mp3 = 2130903045;
	}

    public static final class drawable {
       	public static final int icon = 2130837504;
       	public static final int ouya_icon = 2130837505;
	}

    public static final class attr {
    }
}
