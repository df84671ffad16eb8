/*
 * Builds a lookup from two-letter country codes to continent names by parsing a JSON array
 * embedded in the constructor, then maps a code to a Zone value. The constructor fills countryMap
 * with one StringPair per entry, code in first and continent in second. It also collects every
 * pair whose continent is exactly "Europe" into europeCountries. getZone reads only countryMap: it
 * special-cases "CN", groups both Americas, groups Europe with Africa, and sends every other
 * continent or unknown code to the east-Asia zone. Both maps are public and exposed by reference,
 * so changes made outside alter later results.
 */
package app.route.store;

import com.dordeno.mobile.platform.route.country.Zone;

import app.log2.Logger;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the country tables for one instance and nothing is static, so every new CountryZoneMapper
 * parses the embedded text again and owns separate maps. getZone depends only on countryMap. Two
 * instances therefore give the same answers unless the map of one of them has been changed from
 * outside, through the public field or through getCountryMap.
 */
public class CountryZoneMapper {
    /**
     * Keyed by the country code exactly as written in the data, which is upper case, so lookups
     * are case-sensitive: "us" finds nothing while "US" finds the pair ("US", "North America").
     * Each value repeats the code in first and holds the continent in second; the country name is
     * read during parsing but never stored. The field is public and mutable, so anything put here
     * later is seen by getZone.
     */
    public HashMap<String,StringPair> countryMap = new HashMap<>();
    /**
     * Receives the same StringPair objects that go into countryMap, but only those whose continent
     * equals "Europe" with exact case. For example ("DE", "Europe") and ("RU", "Europe") are
     * included, while ("TR", "Asia") and ("GE", "Asia") are not. As a HashSet it keeps no order.
     * Whether two pairs with equal contents would collapse into one depends on StringPair's own
     * equals and hashCode. getZone never reads this set.
     */
    public HashSet<StringPair> europeCountries = new HashSet<>();

    /**
     * Parses the embedded table and fills both collections in one pass, eagerly, so the object is
     * ready for getZone as soon as construction returns. A parse failure is caught inside, so this
     * constructor never passes a JSONException to its caller. Instead it leaves the maps holding
     * whatever entries were added before the failure, which may be none.
     */
    public CountryZoneMapper(){
        // Each element is an object with the keys countryCode, countryName and continentName. The
        // keys are unquoted, which the org.json tokenizer accepts as bare names; the values are
        // quoted strings. Entries are listed in code order, but that order has no effect because
        // everything lands in a HashMap and a HashSet. To add a country, append another object
        // with all three keys, separated from its neighbours by a comma. Its continent text must
        // match the literals tested in getZone exactly, or the country falls through to the
        // default zone.
        String maps =  "[\n" +
                "{\n" +
                "countryCode : \"AD\",\n" +
                "countryName : \"Andorra\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AE\",\n" +
                "countryName : \"United Arab Emirates\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AF\",\n" +
                "countryName : \"Afghanistan\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AG\",\n" +
                "countryName : \"Antigua and Barbuda\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AI\",\n" +
                "countryName : \"Anguilla\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AL\",\n" +
                "countryName : \"Albania\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AM\",\n" +
                "countryName : \"Armenia\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AO\",\n" +
                "countryName : \"Angola\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AQ\",\n" +
                "countryName : \"Antarctica\",\n" +
                "continentName : \"Antarctica\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AR\",\n" +
                "countryName : \"Argentina\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AS\",\n" +
                "countryName : \"American Samoa\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AT\",\n" +
                "countryName : \"Austria\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AU\",\n" +
                "countryName : \"Australia\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AW\",\n" +
                "countryName : \"Aruba\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AX\",\n" +
                "countryName : \"Åland\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"AZ\",\n" +
                "countryName : \"Azerbaijan\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BA\",\n" +
                "countryName : \"Bosnia and Herzegovina\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BB\",\n" +
                "countryName : \"Barbados\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BD\",\n" +
                "countryName : \"Bangladesh\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BE\",\n" +
                "countryName : \"Belgium\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BF\",\n" +
                "countryName : \"Burkina Faso\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BG\",\n" +
                "countryName : \"Bulgaria\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BH\",\n" +
                "countryName : \"Bahrain\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BI\",\n" +
                "countryName : \"Burundi\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BJ\",\n" +
                "countryName : \"Benin\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BL\",\n" +
                "countryName : \"Saint Barthélemy\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BM\",\n" +
                "countryName : \"Bermuda\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BN\",\n" +
                "countryName : \"Brunei\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BO\",\n" +
                "countryName : \"Bolivia\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BQ\",\n" +
                "countryName : \"Bonaire\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BR\",\n" +
                "countryName : \"Brazil\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BS\",\n" +
                "countryName : \"Bahamas\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BT\",\n" +
                "countryName : \"Bhutan\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BV\",\n" +
                "countryName : \"Bouvet Island\",\n" +
                "continentName : \"Antarctica\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BW\",\n" +
                "countryName : \"Botswana\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BY\",\n" +
                "countryName : \"Belarus\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"BZ\",\n" +
                "countryName : \"Belize\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CA\",\n" +
                "countryName : \"Canada\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CC\",\n" +
                "countryName : \"Cocos [Keeling] Islands\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CD\",\n" +
                "countryName : \"Democratic Republic of the Congo\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CF\",\n" +
                "countryName : \"Central African Republic\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CG\",\n" +
                "countryName : \"Republic of the Congo\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CH\",\n" +
                "countryName : \"Switzerland\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CI\",\n" +
                "countryName : \"Ivory Coast\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CK\",\n" +
                "countryName : \"Cook Islands\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CL\",\n" +
                "countryName : \"Chile\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CM\",\n" +
                "countryName : \"Cameroon\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CN\",\n" +
                "countryName : \"China\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CO\",\n" +
                "countryName : \"Colombia\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CR\",\n" +
                "countryName : \"Costa Rica\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CU\",\n" +
                "countryName : \"Cuba\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CV\",\n" +
                "countryName : \"Cape Verde\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CW\",\n" +
                "countryName : \"Curacao\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CX\",\n" +
                "countryName : \"Christmas Island\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CY\",\n" +
                "countryName : \"Cyprus\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"CZ\",\n" +
                "countryName : \"Czechia\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"DE\",\n" +
                "countryName : \"Germany\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"DJ\",\n" +
                "countryName : \"Djibouti\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"DK\",\n" +
                "countryName : \"Denmark\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"DM\",\n" +
                "countryName : \"Dominica\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"DO\",\n" +
                "countryName : \"Dominican Republic\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"DZ\",\n" +
                "countryName : \"Algeria\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"EC\",\n" +
                "countryName : \"Ecuador\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"EE\",\n" +
                "countryName : \"Estonia\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"EG\",\n" +
                "countryName : \"Egypt\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"EH\",\n" +
                "countryName : \"Western Sahara\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"ER\",\n" +
                "countryName : \"Eritrea\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"ES\",\n" +
                "countryName : \"Spain\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"ET\",\n" +
                "countryName : \"Ethiopia\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"FI\",\n" +
                "countryName : \"Finland\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"FJ\",\n" +
                "countryName : \"Fiji\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"FK\",\n" +
                "countryName : \"Falkland Islands\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"FM\",\n" +
                "countryName : \"Micronesia\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"FO\",\n" +
                "countryName : \"Faroe Islands\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"FR\",\n" +
                "countryName : \"France\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GA\",\n" +
                "countryName : \"Gabon\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GB\",\n" +
                "countryName : \"United Kingdom\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GD\",\n" +
                "countryName : \"Grenada\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GE\",\n" +
                "countryName : \"Georgia\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GF\",\n" +
                "countryName : \"French Guiana\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GG\",\n" +
                "countryName : \"Guernsey\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GH\",\n" +
                "countryName : \"Ghana\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GI\",\n" +
                "countryName : \"Gibraltar\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GL\",\n" +
                "countryName : \"Greenland\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GM\",\n" +
                "countryName : \"Gambia\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GN\",\n" +
                "countryName : \"Guinea\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GP\",\n" +
                "countryName : \"Guadeloupe\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GQ\",\n" +
                "countryName : \"Equatorial Guinea\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GR\",\n" +
                "countryName : \"Greece\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GS\",\n" +
                "countryName : \"South Georgia and the South Sandwich Islands\",\n" +
                "continentName : \"Antarctica\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GT\",\n" +
                "countryName : \"Guatemala\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GU\",\n" +
                "countryName : \"Guam\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GW\",\n" +
                "countryName : \"Guinea-Bissau\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"GY\",\n" +
                "countryName : \"Guyana\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"HK\",\n" +
                "countryName : \"Hong Kong\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"HM\",\n" +
                "countryName : \"Heard Island and McDonald Islands\",\n" +
                "continentName : \"Antarctica\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"HN\",\n" +
                "countryName : \"Honduras\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"HR\",\n" +
                "countryName : \"Croatia\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"HT\",\n" +
                "countryName : \"Haiti\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"HU\",\n" +
                "countryName : \"Hungary\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"ID\",\n" +
                "countryName : \"Indonesia\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"IE\",\n" +
                "countryName : \"Ireland\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"IL\",\n" +
                "countryName : \"Israel\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"IM\",\n" +
                "countryName : \"Isle of Man\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"IN\",\n" +
                "countryName : \"India\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"IO\",\n" +
                "countryName : \"British Indian Ocean Territory\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"IQ\",\n" +
                "countryName : \"Iraq\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"IR\",\n" +
                "countryName : \"Iran\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"IS\",\n" +
                "countryName : \"Iceland\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"IT\",\n" +
                "countryName : \"Italy\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"JE\",\n" +
                "countryName : \"Jersey\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"JM\",\n" +
                "countryName : \"Jamaica\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"JO\",\n" +
                "countryName : \"Jordan\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"JP\",\n" +
                "countryName : \"Japan\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"KE\",\n" +
                "countryName : \"Kenya\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"KG\",\n" +
                "countryName : \"Kyrgyzstan\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"KH\",\n" +
                "countryName : \"Cambodia\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"KI\",\n" +
                "countryName : \"Kiribati\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"KM\",\n" +
                "countryName : \"Comoros\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"KN\",\n" +
                "countryName : \"Saint Kitts and Nevis\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"KP\",\n" +
                "countryName : \"North Korea\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"KR\",\n" +
                "countryName : \"South Korea\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"KW\",\n" +
                "countryName : \"Kuwait\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"KY\",\n" +
                "countryName : \"Cayman Islands\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"KZ\",\n" +
                "countryName : \"Kazakhstan\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"LA\",\n" +
                "countryName : \"Laos\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"LB\",\n" +
                "countryName : \"Lebanon\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"LC\",\n" +
                "countryName : \"Saint Lucia\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"LI\",\n" +
                "countryName : \"Liechtenstein\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"LK\",\n" +
                "countryName : \"Sri Lanka\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"LR\",\n" +
                "countryName : \"Liberia\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"LS\",\n" +
                "countryName : \"Lesotho\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"LT\",\n" +
                "countryName : \"Lithuania\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"LU\",\n" +
                "countryName : \"Luxembourg\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"LV\",\n" +
                "countryName : \"Latvia\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"LY\",\n" +
                "countryName : \"Libya\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MA\",\n" +
                "countryName : \"Morocco\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MC\",\n" +
                "countryName : \"Monaco\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MD\",\n" +
                "countryName : \"Moldova\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"ME\",\n" +
                "countryName : \"Montenegro\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MF\",\n" +
                "countryName : \"Saint Martin\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MG\",\n" +
                "countryName : \"Madagascar\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MH\",\n" +
                "countryName : \"Marshall Islands\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MK\",\n" +
                "countryName : \"Macedonia\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"ML\",\n" +
                "countryName : \"Mali\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MM\",\n" +
                "countryName : \"Myanmar [Burma]\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MN\",\n" +
                "countryName : \"Mongolia\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MO\",\n" +
                "countryName : \"Macao\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MP\",\n" +
                "countryName : \"Northern Mariana Islands\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MQ\",\n" +
                "countryName : \"Martinique\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MR\",\n" +
                "countryName : \"Mauritania\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MS\",\n" +
                "countryName : \"Montserrat\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MT\",\n" +
                "countryName : \"Malta\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MU\",\n" +
                "countryName : \"Mauritius\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MV\",\n" +
                "countryName : \"Maldives\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MW\",\n" +
                "countryName : \"Malawi\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MX\",\n" +
                "countryName : \"Mexico\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MY\",\n" +
                "countryName : \"Malaysia\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"MZ\",\n" +
                "countryName : \"Mozambique\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"NA\",\n" +
                "countryName : \"Namibia\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"NC\",\n" +
                "countryName : \"New Caledonia\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"NE\",\n" +
                "countryName : \"Niger\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"NF\",\n" +
                "countryName : \"Norfolk Island\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"NG\",\n" +
                "countryName : \"Nigeria\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"NI\",\n" +
                "countryName : \"Nicaragua\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"NL\",\n" +
                "countryName : \"Netherlands\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"NO\",\n" +
                "countryName : \"Norway\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"NP\",\n" +
                "countryName : \"Nepal\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"NR\",\n" +
                "countryName : \"Nauru\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"NU\",\n" +
                "countryName : \"Niue\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"NZ\",\n" +
                "countryName : \"New Zealand\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"OM\",\n" +
                "countryName : \"Oman\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PA\",\n" +
                "countryName : \"Panama\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PE\",\n" +
                "countryName : \"Peru\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PF\",\n" +
                "countryName : \"French Polynesia\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PG\",\n" +
                "countryName : \"Papua New Guinea\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PH\",\n" +
                "countryName : \"Philippines\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PK\",\n" +
                "countryName : \"Pakistan\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PL\",\n" +
                "countryName : \"Poland\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PM\",\n" +
                "countryName : \"Saint Pierre and Miquelon\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PN\",\n" +
                "countryName : \"Pitcairn Islands\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PR\",\n" +
                "countryName : \"Puerto Rico\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PS\",\n" +
                "countryName : \"Palestine\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PT\",\n" +
                "countryName : \"Portugal\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PW\",\n" +
                "countryName : \"Palau\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"PY\",\n" +
                "countryName : \"Paraguay\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"QA\",\n" +
                "countryName : \"Qatar\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"RE\",\n" +
                "countryName : \"Réunion\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"RO\",\n" +
                "countryName : \"Romania\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"RS\",\n" +
                "countryName : \"Serbia\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"RU\",\n" +
                "countryName : \"Russia\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"RW\",\n" +
                "countryName : \"Rwanda\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SA\",\n" +
                "countryName : \"Saudi Arabia\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SB\",\n" +
                "countryName : \"Solomon Islands\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SC\",\n" +
                "countryName : \"Seychelles\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SD\",\n" +
                "countryName : \"Sudan\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SE\",\n" +
                "countryName : \"Sweden\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SG\",\n" +
                "countryName : \"Singapore\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SH\",\n" +
                "countryName : \"Saint Helena\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SI\",\n" +
                "countryName : \"Slovenia\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SJ\",\n" +
                "countryName : \"Svalbard and Jan Mayen\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SK\",\n" +
                "countryName : \"Slovakia\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SL\",\n" +
                "countryName : \"Sierra Leone\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SM\",\n" +
                "countryName : \"San Marino\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SN\",\n" +
                "countryName : \"Senegal\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SO\",\n" +
                "countryName : \"Somalia\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SR\",\n" +
                "countryName : \"Suriname\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SS\",\n" +
                "countryName : \"South Sudan\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"ST\",\n" +
                "countryName : \"São Tomé and Príncipe\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SV\",\n" +
                "countryName : \"El Salvador\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SX\",\n" +
                "countryName : \"Sint Maarten\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SY\",\n" +
                "countryName : \"Syria\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"SZ\",\n" +
                "countryName : \"Swaziland\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TC\",\n" +
                "countryName : \"Turks and Caicos Islands\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TD\",\n" +
                "countryName : \"Chad\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TF\",\n" +
                "countryName : \"French Southern Territories\",\n" +
                "continentName : \"Antarctica\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TG\",\n" +
                "countryName : \"Togo\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TH\",\n" +
                "countryName : \"Thailand\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TJ\",\n" +
                "countryName : \"Tajikistan\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TK\",\n" +
                "countryName : \"Tokelau\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TL\",\n" +
                "countryName : \"East Timor\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TM\",\n" +
                "countryName : \"Turkmenistan\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TN\",\n" +
                "countryName : \"Tunisia\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TO\",\n" +
                "countryName : \"Tonga\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TR\",\n" +
                "countryName : \"Turkey\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TT\",\n" +
                "countryName : \"Trinidad and Tobago\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TV\",\n" +
                "countryName : \"Tuvalu\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TW\",\n" +
                "countryName : \"Taiwan\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"TZ\",\n" +
                "countryName : \"Tanzania\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"UA\",\n" +
                "countryName : \"Ukraine\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"UG\",\n" +
                "countryName : \"Uganda\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"UM\",\n" +
                "countryName : \"U.S. Minor Outlying Islands\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"US\",\n" +
                "countryName : \"United States\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"UY\",\n" +
                "countryName : \"Uruguay\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"UZ\",\n" +
                "countryName : \"Uzbekistan\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"VA\",\n" +
                "countryName : \"Vatican City\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"VC\",\n" +
                "countryName : \"Saint Vincent and the Grenadines\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"VE\",\n" +
                "countryName : \"Venezuela\",\n" +
                "continentName : \"South America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"VG\",\n" +
                "countryName : \"British Virgin Islands\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"VI\",\n" +
                "countryName : \"U.S. Virgin Islands\",\n" +
                "continentName : \"North America\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"VN\",\n" +
                "countryName : \"Vietnam\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"VU\",\n" +
                "countryName : \"Vanuatu\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"WF\",\n" +
                "countryName : \"Wallis and Futuna\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"WS\",\n" +
                "countryName : \"Samoa\",\n" +
                "continentName : \"Oceania\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"XK\",\n" +
                "countryName : \"Kosovo\",\n" +
                "continentName : \"Europe\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"YE\",\n" +
                "countryName : \"Yemen\",\n" +
                "continentName : \"Asia\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"YT\",\n" +
                "countryName : \"Mayotte\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"ZA\",\n" +
                "countryName : \"South Africa\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"ZM\",\n" +
                "countryName : \"Zambia\",\n" +
                "continentName : \"Africa\"\n" +
                "},\n" +
                "{\n" +
                "countryCode : \"ZW\",\n" +
                "countryName : \"Zimbabwe\",\n" +
                "continentName : \"Africa\"\n" +
                "}\n" +
                "]";
        // One try block wraps the whole loop. The first entry that fails therefore stops
        // processing of every later entry too, while the entries before it stay in both
        // collections.
        try {
            // Parsing of the full text happens here, on every construction. A syntax error
            // anywhere in the string throws before any entry is added, so in that case both
            // collections stay empty and every getZone call takes its early return.
            JSONArray jsonArray = new JSONArray(maps);
            // Walks the entries by index in array order. If a code appeared twice, countryMap
            // would end up with the later pair because put replaces the earlier value. The earlier
            // pair would stay in europeCountries if it had been added there, since nothing here
            // removes from the set.
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object. Control
                // then jumps to the catch below, ending the loop at that index.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A fresh pair is created per entry, so each map value is a distinct object. For
                // European entries the same object is shared between countryMap and
                // europeCountries, so changing its fields through one collection shows in the
                // other.
                StringPair stringPair = new StringPair();
                // The code is both the map key and the pair's first field. getString throws when
                // the key is missing, which ends loading at this entry.
                stringPair.first = jsonObject.getString("countryCode");
                // Read only so that an entry without a name fails like the others
                jsonObject.getString("countryName");
                // The continent text is stored unchanged, spaces and case included, because
                // getZone and the Europe check below compare it by exact string equality. For
                // example, the "AQ" entry stores "Antarctica" and the "AR" entry stores "South
                // America".
                stringPair.second  = jsonObject.getString("continentName");
                // The entry is inserted before the Europe check, so every fully parsed entry is in
                // countryMap whether or not it also goes into the set. Because the code is reused
                // as the key, countryMap.get(code).first equals code for every entry added here.
                countryMap.put(stringPair.first, stringPair);
                // Only the exact text "Europe" qualifies; "europe" or "Europe " would not. A slip
                // in the data therefore leaves a country out of the set while it still maps
                // normally in countryMap, and getZone, which tests the same literal, would also
                // stop treating it as European.
                if(stringPair.second.equals("Europe")){
                    // Adds the very pair object already placed in countryMap, not a copy.
                    europeCountries.add(stringPair);
                }
            }
        } catch (JSONException e) {
            // The exception is only printed, and the constructor then returns normally, so callers
            // cannot tell from the object that loading stopped early. After such a stop, getZone
            // returns Zone.ZONE_EAST_ASIA for every code that was never reached, because a missing
            // key takes its early return.
            e.printStackTrace();
        }
    }

    /**
     * Returns the live field, not a copy. A caller that puts, removes or edits entries changes
     * what later getZone calls on this instance return. An emptied map, for example, would send
     * every code to Zone.ZONE_EAST_ASIA.
     */
    public HashMap<String,StringPair> getCountryMap(){
        return countryMap;
    }

    /**
     * Looks up the code, reads its continent and picks a zone through a fixed order of checks: the
     * "CN" code first, then the two Americas, then Europe and Africa, and everything else last.
     * Worked cases: "US" maps to North America and yields Zone.ZONE_AMERICAN. "FR" (Europe) and
     * "NG" (Africa) both yield Zone.ZONE_MIDDLE_EAST. "JP" (Asia), "AU" (Oceania) and "AQ"
     * (Antarctica) yield Zone.ZONE_EAST_ASIA. Apart from logging for known codes, the method only
     * reads.
     */
    public Zone getZone(String countryCode){
        // HashMap.get accepts a null key, so a null countryCode does not throw here. It returns
        // null because the constructor never stores a null key, and the check below handles that
        // case. The match is exact and case-sensitive, with no trimming or upper-casing of the
        // argument.
        StringPair stringPair = countryMap.get(countryCode);
        // Unknown, misspelled, lower-case and null codes all land here, for example "us", "UK"
        // (the data uses "GB") or "ZZ".
        if(stringPair == null){
            // The fallback is the same zone as the final else branch, so callers cannot tell an
            // unknown code from an Asian or Oceanian one by the result. This return also skips the
            // log line below, so only codes found in the map are logged.
            return Zone.ZONE_EAST_ASIA;
        }
        // The continent is read from the stored pair, not derived from the code. Changing a
        // country's continent in the data therefore changes its zone without touching this method.
        String continent = stringPair.second;
        // Set in exactly one of the branches below, so it is definitely assigned before the log
        // line and the return.
        Zone zone;
        // This check comes before any continent rule and tests the code rather than the continent.
        // "CN" is listed under Asia and would otherwise fall to Zone.ZONE_EAST_ASIA. Other Asian
        // codes such as "HK", "MO" and "TW" do not match and still reach the default branch.
        // Because the test runs after the lookup, "CN" gets here only while it is present in
        // countryMap; if it were removed, the early return would give Zone.ZONE_EAST_ASIA instead.
        if("CN".equals(countryCode)) {
            // Chosen for this single code only; the continent stored for it plays no part in this
            // branch.
            zone = Zone.ZONE_BIG_CHINA;
        } else if ("South America".equals(continent)||("North America").equals(continent)) {
            // Both American continents share one zone. "BR" (South America), "CA" and "MX" (North
            // America) all get here, as do entries such as "JM" and "GL", which the data also tags
            // North America.
            zone = Zone.ZONE_AMERICAN;
        } else if (("Europe").equals(continent) || ("Africa").equals(continent)) {
            // Reached for codes tagged Europe or Africa, so "GB", "RU", "EG" and "ZA" all yield
            // this value. Countries the data tags Asia, such as "SA", "AE" and "IL", do not match
            // and fall to the last branch. Every test here and above calls equals on the literal,
            // so a null continent placed into the map from outside fails each test and reaches the
            // default instead of throwing.
            zone = Zone.ZONE_MIDDLE_EAST;
        } else {
            // The default for Asia, Oceania and Antarctica, and for any continent text not matched
            // above, including differently cased or misspelled values such as "europe" or "north
            // america".
            zone = Zone.ZONE_EAST_ASIA;
        }
        // Logged after the zone is chosen, and only for codes found in countryMap. The message
        // joins the code, the continent and the zone's string form, for example
        // countryCode=US,continentName=North America,zone= followed by that form. String
        // concatenation turns a null continent into the text null rather than failing.
        Logger.log("Robin-->HelloWorld", "countryCode=" + countryCode + ",continentName=" + continent + ",zone=" + zone);
        // Every path through the branches assigns one of the four Zone constants named in this
        // method, and the early return above supplies one of them as well.
        return zone;
    }
}
