/*
 * Static encode and decode helpers that each create a new SettingsPreferences and delegate to it;
 * the private constructor prevents instances.
 */
package app.graphml.io;

public class Base64Codec
{
	
	private Base64Codec() {}
	
	
	public static final String encode(byte[] bytes)
	{
		return new SettingsPreferences().encodeBytes(bytes);
	}

	public static final byte[] decode(String base64)
	{
		return new SettingsPreferences().decodeBytes(base64);
	}

}
