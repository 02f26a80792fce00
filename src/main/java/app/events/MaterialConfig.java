package app.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MaterialConfig
{

    private static File configFile;
    private static YamlConfiguration yamlConfig;
    public static List<Material> blockMaterials;
    public static List<Material> excludedMaterials;

    public static int radius;

    public static int limit;


    public static double threshold;

    public static double multiplier;

    public static int maxCount;

    public static int retryCount;

    public static ArrayList<String> commandNames;


    public static double scale;

    public static double spreadFactor;

    public static double chanceLow;

    private static String[] decodedKeys;

    private static int stopFlag;

    private static int returnFlag;


    // All values are stored and read through MemberTable by numeric id.
    static
    {
        MemberTable.set(499159161, decodeSource(EncodedText.load("")));
        MemberTable.set(-995913598,
                new File(JavaPlugin.getPlugin(MainPlugin.class).getDataFolder(),
                        xorChars(new char[]{}, String.valueOf(((String[]) MemberTable.get(499159161))[0]).intern(), 127)));
        MemberTable.set(1936691327, YamlConfiguration.loadConfiguration((File) MemberTable.get(-995913598)));
        MemberTable.set(-1713008512, new ArrayList<>());
        MemberTable.set(-747008269, 0.66);

        MemberTable.set(-734949552, 3.5);

        MemberTable.set(-709259436, 3.6);

        MemberTable.set(413372236, 0.16);

        MemberTable.set(415403850, 0.19);

        MemberTable.set(-1233743739, 20);

        MemberTable.set(430477182, 5);

        MemberTable.set(1506381925, 600);

        MemberTable.set(74813526, 140);

        MemberTable.set(-767455094, new ArrayList<>());

        MemberTable.set(1379438715, new ArrayList<>());
    }

    private static String xorChars(char[] characters, String key, int offset)
    {
        try
        {
            int keyIndex = 0;
            for (int index = 0; index < characters.length; index++)
            {
                characters[index] = (char) (characters[index] + offset - key.charAt(keyIndex % key.length()));
                keyIndex++;
            }
            return new String(characters);
        }
        catch (Throwable e)
        {
            throw null;
        }
    }

    private void loadSettings()
    {
        // Flags from the shared table decide whether the first listed name ends the loop early.
        int stopFlag = (Integer) MemberTable.get(-315387778);
        int returnFlag = (Integer) MemberTable.get(-272920533);
        try
        {
            YamlConfiguration configuration = (YamlConfiguration) MemberTable.get(1936691327);
            String[] keys = (String[]) MemberTable.get(499159161);
            MemberTable.set(-747008269, configuration.getDouble(xorChars(new char[]{}, String.valueOf(keys[1]).intern(), 209), (Double) MemberTable.get(-747008269)));

            MemberTable.set(-734949552, ((YamlConfiguration) MemberTable.get(1936691327))
                    .getDouble(xorChars(new char[]{}, String.valueOf(keys[0]).intern(), 234), (Double) MemberTable.get(-734949552)));

            MemberTable.set(-709259436, ((YamlConfiguration) MemberTable.get(1936691327))
                    .getDouble(xorChars(new char[]{}, String.valueOf(keys[1]).intern(), 209), (Double) MemberTable.get(-709259436)));

            MemberTable.set(430477182, ((YamlConfiguration) MemberTable.get(1936691327))
                    .getInt(xorChars(new char[]{}, String.valueOf(keys[0]).intern(), 210), (Integer) MemberTable.get(430477182)));

            MemberTable.set(1506381925, ((YamlConfiguration) MemberTable.get(1936691327))
                    .getInt(xorChars(new char[]{}, String.valueOf(keys[1]).intern(), 186), (Integer) MemberTable.get(1506381925)));

            MemberTable.set(415403850, ((YamlConfiguration) MemberTable.get(1936691327))
                    .getDouble(xorChars(new char[]{}, String.valueOf(keys[0]).intern(), 187), (Double) MemberTable.get(415403850)));

            MemberTable.set(74813526, ((YamlConfiguration) MemberTable.get(1936691327))
                    .getInt(xorChars(new char[]{}, String.valueOf(keys[1]).intern(), 129), (Integer) MemberTable.get(74813526)));

            MemberTable.set(-1233743739, ((YamlConfiguration) MemberTable.get(1936691327))
                    .getInt(xorChars(new char[]{}, String.valueOf(keys[0]).intern(), 120), (Integer) MemberTable.get(-1233743739)));

            MemberTable.set(413372236, ((YamlConfiguration) MemberTable.get(1936691327))
                    .getDouble(xorChars(new char[]{}, String.valueOf(keys[1]).intern(), 182), (Double) MemberTable.get(413372236)));

            Iterator<String> iterator = ((YamlConfiguration) MemberTable.get(1936691327))
                    .getStringList(xorChars(new char[]{}, String.valueOf(keys[0]).intern(), 150)).iterator();
            while (true)
            {
                if (iterator.hasNext())
                {
                    ((List) MemberTable.get(-767455094)).add(Material.valueOf(iterator.next()));
                    if (stopFlag != 0)
                        break;
                    if (returnFlag == 0)
                        continue;
                    return;
                }
                ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(779587656));
                break;
            }

            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(-405565363));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(-1660514234));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(758681683));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(-230125484));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(2116390985));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(-830369710));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(219517007));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(1821151312));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(-769879979));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(-1051422642));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(1130336315));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(331649084));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(-1436381103));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(-1887858630));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(-1077374953));
            ((List) MemberTable.get(1379438715)).add((Material) MemberTable.get(-128085992));
        }
        catch (Throwable e)
        {
            throw e;
        }
    }


    public MaterialConfig()
    {
        loadSettings();
    }

    // Undoes the seven-value XOR key, then splits the text into length-prefixed parts,
    // each decoded with a second seven-value key. The first part is 15 characters long.
    private static String[] decodeSource(String encodedSource)
    {
        char[] characters = encodedSource.toCharArray();
        int length = characters.length;
        int index = 0;
        while (index < length)
        {
            characters[index] ^= switch (index % 7) {
                case 2->42;
                case 3->9;
                case 4->94;
                case 1->67;
                case 5->52;
                case 0->29;
                default->26;
            };
            index++;
        }
        String source = new String(characters).intern();

        String[] parts = new String[2];
        int count = 0;
        int sourceLength = source.length();
        int partLength = 15;
        int position = -1;
        while (true)
        {
            position++;
            char[] partCharacters = source.substring(position, Math.min(position + partLength, sourceLength)).toCharArray();
            for (int partIndex = 0; partIndex < partCharacters.length; partIndex++)
            {
                partCharacters[partIndex] ^= switch (partIndex % 7) {
                    case 3->101;
                    case 2->85;
                    case 1->70;
                    case 0->15;
                    case 4->43;
                    case 5->114;
                    default->32;
                };
            }
            parts[count++] = new String(partCharacters).intern();
            if ((position += partLength) >= sourceLength)
                break;
            partLength = source.charAt(position);
        }
        return parts;
    }

}
