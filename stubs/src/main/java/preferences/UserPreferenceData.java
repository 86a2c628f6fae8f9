// Stand-in for the host application's user preferences: the ones the spell-check module reads.
package preferences;

import com.dorritix.services.UserPreferenceDataInterface;

public class UserPreferenceData implements UserPreferenceDataInterface {

    /** Bit 0 set: no checking as you type. */
    public int spellCheckFlags;
    /** 1: French, any other value: English. */
    public int dictionaryIndex;
    public boolean sharedComputer;

    public boolean isSharedComputer() {
        return sharedComputer;
    }
}
