/*
 * Realm-persisted bonus standings holding three BonusPlayer lists, filled from the JSON keys
 * bonus_1, bonus_2 and bonus_3. Each list can be read raw or as display text. All three string
 * getters go through one private joiner, which relies on BonusPlayer.toString for each line.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BonusPoints extends RealmObject {
	@SerializedName("bonus_1")
	private RealmList<BonusPlayer> bonus1;

	@SerializedName("bonus_2")
	private RealmList<BonusPlayer> bonus2;

	@SerializedName("bonus_3")
	private RealmList<BonusPlayer> bonus3;


	/**
	 * Puts a newline between entries but none at the end, so entries A (3) and B (2) yield "A
	 * (3)\nB (2)". An empty list yields an empty string, and a null list throws
	 * NullPointerException at size().
	 */
	private String getBonusString(List<BonusPlayer> bonusPlayers) {
		StringBuilder result = new StringBuilder();

		for (int i = 0; i < bonusPlayers.size(); i++) {
			result.append(bonusPlayers.get(i).toString());

			if (i != bonusPlayers.size()-1) {
				result.append("\n");
			}
		}

		return result.toString();
	}

	public RealmList<BonusPlayer> getBonus1() {
		return bonus1;
	}

	public String getBonus1String() {
		return getBonusString(bonus1);
	}

	public RealmList<BonusPlayer> getBonus2() {
		return bonus2;
	}

	public String getBonus2String() {
		return getBonusString(bonus2);
	}

	public RealmList<BonusPlayer> getBonus3() {
		return bonus3;
	}

	public String getBonus3String() {
		return getBonusString(bonus3);
	}

	public void setBonus1(RealmList<BonusPlayer> bonus1) {
		this.bonus1 = bonus1;
	}

	public void setBonus2(RealmList<BonusPlayer> bonus2) {
		this.bonus2 = bonus2;
	}

	public void setBonus3(RealmList<BonusPlayer> bonus3) {
		this.bonus3 = bonus3;
	}
}
