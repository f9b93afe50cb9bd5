/*
 * Declares the operations on one settings entry: reading and setting its flags, reading its names,
 * index, list and StringSettings, and writing string pairs, entries, modified state and level.
 */
package unnamed;

public interface SettingsAccess {

        boolean isEnabled();

        String getDirectory();

        String getKey();

        String getFileName();

        boolean isLoaded();

        void setEnabled(boolean to);

        void setHidden(boolean to);

        boolean isHidden();

        boolean isReadOnly();

        void setReadOnly(boolean to);

        int getIndex();

        String getName();

        BaseList2 getList();

        void setPair(String first, String second);

        void setEntry(String first, String second);

        void setModified(boolean value);

        void setLevel(int level);

        StringSettings getSettings();

}
