/*
 * Brings an on-disk Realm schema up to date with the model classes by editing the dynamic schema.
 * Each block matches exactly one old version and increments the local oldVersion at its end, so a
 * database at version 2 runs the blocks for 2, 3, 4, 5, 6 and 7 in that order within one call. The
 * blocks must stay in ascending order, and each must increment before the next check, or later
 * steps would never run. newVersion is never read; the chain simply stops once no block matches.
 */
package migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class SchemaMigration implements RealmMigration{
    // Each step upgrades the schema by one version until the latest one is reached
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Unlike the later steps, this one adds the three Squad fields without a hasField check,
        // so it relies on Squad not having them yet.
        if (oldVersion == 0) {
            RealmObjectSchema squadSchema = schema.get("Squad");
            squadSchema.addField("gameweekUpdated", int.class);
            squadSchema.addField("updated", String.class);
            squadSchema.addField("updatedAfterDeadline", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 1) {
            RealmObjectSchema priceChangePlayerSchema = schema.get("PriceChangePlayer");
            if (!priceChangePlayerSchema.hasField("season")) {
                priceChangePlayerSchema.addField("season", int.class);
            }

            // Removes kickOffTime and date from Match and makes code its primary key, the same
            // value the match list row uses as its id; the guards let the step run against a
            // schema that already has any of these changes.
            RealmObjectSchema matchSchema = schema.get("Match");
            if (matchSchema.hasField("kickOffTime")) {
                matchSchema.removeField("kickOffTime");
            }
            if (matchSchema.hasField("date")) {
                matchSchema.removeField("date");
            }

            if (!matchSchema.hasPrimaryKey()) {
                matchSchema.addPrimaryKey("code");
            }

            oldVersion++;
        }

        if (oldVersion == 2) {
            // Version 2 only gives PointsPlayer a nullable String field for a shirt image URL.
            RealmObjectSchema pointsPlayerSchema = schema.get("PointsPlayer");
            if (!pointsPlayerSchema.hasField("fullShirtUrl")) {
                pointsPlayerSchema.addField("fullShirtUrl", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 3) {
            // Version 3 adds three fields to Live and three boolean flags to PointsPlayer, each
            // guarded so that an existing field is left as it is.
            RealmObjectSchema liveSchema = schema.get("Live");
            if (!liveSchema.hasField("chip")) {
                liveSchema.addField("chip", String.class);
            }
            if (!liveSchema.hasField("expectedGameweekPoints")) {
                liveSchema.addField("expectedGameweekPoints", int.class);
            }
            if (!liveSchema.hasField("expectedTotalPoints")) {
                liveSchema.addField("expectedTotalPoints", int.class);
            }

            RealmObjectSchema pointsPlayerSchema = schema.get("PointsPlayer");
            if (!pointsPlayerSchema.hasField("fixtureHasPlayed")) {
                pointsPlayerSchema.addField("fixtureHasPlayed", boolean.class);
            }
            if (!pointsPlayerSchema.hasField("isTripleViceCaptain")) {
                pointsPlayerSchema.addField("isTripleViceCaptain", boolean.class);
            }
            if (!pointsPlayerSchema.hasField("differential")) {
                pointsPlayerSchema.addField("differential", boolean.class);
            }
            oldVersion++;
        }

        if (oldVersion == 4) {
            // Version 4 adds three effective-value fields to PointsPlayer, then builds four new
            // classes that share the same five double averages.
            RealmObjectSchema pointsPlayerSchema = schema.get("PointsPlayer");
            if (!pointsPlayerSchema.hasField("effectivePoints")) {
                pointsPlayerSchema.addField("effectivePoints", float.class);
            }
            if (!pointsPlayerSchema.hasField("effectiveOwnership")) {
                pointsPlayerSchema.addField("effectiveOwnership", float.class);
            }
            if (!pointsPlayerSchema.hasField("effectiveRank")) {
                pointsPlayerSchema.addField("effectiveRank", int.class);
            }

            RealmObjectSchema liveSchema = schema.get("Live");
            // The create calls have no existence check, so this step relies on none of the four
            // classes existing yet.
            RealmObjectSchema liveStats100000Schema = schema.create("LiveStats100000");
            liveStats100000Schema.addField("averageGwTransfers", double.class)
                                 .addField("averageGwPoints", double.class)
                                 .addField("averageGwPointsHit", double.class)
                                 .addField("averageFixturesPlayed", double.class)
                                 .addField("percentCaptainsPlayed", double.class);
            RealmObjectSchema liveStats10000Schema = schema.create("LiveStats10000");
            liveStats10000Schema.addField("averageGwTransfers", double.class)
                                .addField("averageGwPoints", double.class)
                                .addField("averageGwPointsHit", double.class)
                                .addField("averageFixturesPlayed", double.class)
                                .addField("percentCaptainsPlayed", double.class);
            RealmObjectSchema liveStats1000Schema = schema.create("LiveStats1000");
            liveStats1000Schema.addField("averageGwTransfers", double.class)
                               .addField("averageGwPoints", double.class)
                               .addField("averageGwPointsHit", double.class)
                               .addField("averageFixturesPlayed", double.class)
                               .addField("percentCaptainsPlayed", double.class);
            RealmObjectSchema liveStatsOverallSchema = schema.create("LiveStatsOverall");
            liveStatsOverallSchema.addField("averageGwTransfers", double.class)
                                  .addField("averageGwPoints", double.class)
                                  .addField("averageGwPointsHit", double.class)
                                  .addField("averageFixturesPlayed", double.class)
                                  .addField("percentCaptainsPlayed", double.class);

            // These object links can only be added after the four create calls above, because each
            // link needs its target class; schema.get fetches the class that was just created.
            if (!liveSchema.hasField("liveStats100000")) {
                liveSchema.addRealmObjectField("liveStats100000", schema.get("LiveStats100000"));
            }
            if (!liveSchema.hasField("liveStats10000")) {
                liveSchema.addRealmObjectField("liveStats10000", schema.get("LiveStats10000"));
            }
            if (!liveSchema.hasField("liveStats1000")) {
                liveSchema.addRealmObjectField("liveStats1000", schema.get("LiveStats1000"));
            }
            if (!liveSchema.hasField("liveStatsOverall")) {
                liveSchema.addRealmObjectField("liveStatsOverall", schema.get("LiveStatsOverall"));
            }
            oldVersion++;
        }

        if (oldVersion == 5) {
            // Version 5 adds the raw counters for transfers, points hits, fixtures played and
            // whether the captain played.
            RealmObjectSchema liveSchema = schema.get("Live");
            if (!liveSchema.hasField("gwTransfers")) {
                liveSchema.addField("gwTransfers", int.class);
            }
            if (!liveSchema.hasField("gwPtsHit")) {
                liveSchema.addField("gwPtsHit", int.class);
            }
            if (!liveSchema.hasField("fixturesPlayed")) {
                liveSchema.addField("fixturesPlayed", int.class);
            }
            if (!liveSchema.hasField("captainPlayed")) {
                liveSchema.addField("captainPlayed", boolean.class);
            }
            oldVersion++;
        }

        if (oldVersion == 6) {
            // Version 6 adds a String field to PriceChangePlayer beside the season field added at
            // version 1.
            RealmObjectSchema priceChangePlayerSchema = schema.get("PriceChangePlayer");
            if (!priceChangePlayerSchema.hasField("normalizedName")) {
                priceChangePlayerSchema.addField("normalizedName", String.class);
            }
            oldVersion++;
        }

        // The last step drops the Token class together with all its stored objects and does not
        // increment, since no later block follows.
        if (oldVersion == 7) {
            schema.remove("Token");
        }
    }
}
