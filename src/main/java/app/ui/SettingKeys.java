package app.ui;

/**
 * Keys of the number settings: the two decimal steps (Doubles) and the locale.
 */
final class SettingKeys {
   static final String PRIMARY_DECIMAL = "NumberFormat.primaryDecimal";
   static final String SECONDARY_DECIMAL = "NumberFormat.secondaryDecimal";
   static final String LOCALE = "NumberFormat.locale";

   private SettingKeys() {
   }
}
