/*
 * Holds loaded configuration: a remote model, two key strings, five int values, domain and api
 * strings, the id shown in SettingsActivity, and a sha256 string.
 */
package brackets.elixircounter.shared.objects;

import androidx.annotation.Keep;

import automl.imagelabeling.AutoMLRemoteModel;

@Keep
public class Statics {
	public AutoMLRemoteModel model;
	public String publicKey;
	public String privateKey;
	public int defaultValue;
	public int rewardValue;
	public int decreaseValue;
	public int increaseValue;
	public int limitValue;
	public String domain;
	public String api;
	public String id;
	public String sha256;
}
