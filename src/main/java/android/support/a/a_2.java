/*
 * Holds only compile-time int constants, grouped into three nested classes, with no methods or
 * other state. b_2 lists view and tag IDs. a_3 lists attribute IDs. c_2 lists int arrays of IDs
 * plus index constants into those arrays, and several c_2 arrays reuse a_3 values, so the groups
 * must stay consistent.
 */
package android.support.a;

public final class a_2 {
    /**
     * Values rise in the order listed. As static final primitives set from literals, they are
     * inlined into callers at compile time, so changing one means recompiling its users.
     */
    public static final class b_2 {
        public static final int action_container = 2131361817;
        public static final int action_divider = 2131361827;
        public static final int action_image = 2131361854;
        public static final int action_text = 2131361895;
        public static final int actions = 2131361903;
        public static final int async = 2131361916;
        public static final int blocking = 2131361921;
        public static final int chronometer = 2131362122;
        public static final int forever = 2131362231;
        public static final int icon = 2131362249;
        public static final int icon_group = 2131362251;
        public static final int info = 2131362266;
        public static final int italic = 2131362268;
        public static final int line1 = 2131362279;
        public static final int line3 = 2131362280;
        public static final int normal = 2131362320;
        public static final int notification_background = 2131362321;
        public static final int notification_main_column = 2131362322;
        public static final int notification_main_column_container = 2131362323;
        public static final int right_icon = 2131362352;
        public static final int right_side = 2131362353;
        public static final int tag_transition_group = 2131362428;
        public static final int tag_unhandled_key_event_manager = 2131362429;
        public static final int tag_unhandled_key_listeners = 2131362430;
        public static final int text = 2131362432;
        public static final int text2 = 2131362433;
        public static final int time = 2131362450;
        public static final int title = 2131362451;
    }

    /**
     * c_2 repeats these numbers inside its arrays. For example, alpha is the last entry of
     * ColorStateListItem, and the six fontProvider values make up FontFamily in the same order.
     */
    public static final class a_3 {
        public static final int alpha = 2130968625;
        public static final int font = 2130968877;
        public static final int fontProviderAuthority = 2130968879;
        public static final int fontProviderCerts = 2130968880;
        public static final int fontProviderFetchStrategy = 2130968881;
        public static final int fontProviderFetchTimeout = 2130968882;
        public static final int fontProviderPackage = 2130968883;
        public static final int fontProviderQuery = 2130968884;
        public static final int fontStyle = 2130968885;
        public static final int fontVariationSettings = 2130968886;
        public static final int fontWeight = 2130968887;
        public static final int ttcIndex = 2130969266;
    }

    /**
     * Each array pairs with constants named Array_attr that give an entry's position, so each such
     * constant must equal the index of its value in the array. Inserting or reordering entries
     * without updating the indices would make lookups read the wrong value.
     */
    public static final class c_2 {
        /**
         * The indices _android_color, _android_alpha and _alpha are 0, 1 and 2, so _alpha selects
         * 2130968625, the same value as a_3.alpha.
         */
        public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 2130968625};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = new int[]{2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884};
        /**
         * Entries rise in numeric order rather than name order. That is why the android-prefixed
         * indices run 0 font, 1 fontWeight, 2 fontStyle, 3 ttcIndex, 4 fontVariationSettings,
         * while 5 to 9 hold the a_3 font values.
         */
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968877, 2130968885, 2130968886, 2130968887, 2130969266};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Twelve entries, so valid GradientColor indices run from 0 to 11. For example, startX is
         * 8 and endY is 11, the last slot.
         */
        public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its entry 0, 16843173, is the same value as ColorStateListItem's entry 0, and both index
         * constants for that slot name color.
         */
        public static final int[] GradientColorItem = new int[]{16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
    }
}
