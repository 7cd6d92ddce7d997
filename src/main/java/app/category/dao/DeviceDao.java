package app.category.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import model.ContactStatus;
import model.Device;
import model.DeviceId;
import model.DeviceIdAndName;

/**
 * Access to the device table. The member names don't tell what they do; each comment gives the
 * SQL of DeviceDaoImpl.
 */
public abstract class DeviceDao {
    /** UPDATE of every column of the row with the device's id. */
    public abstract void update(Device device);

    /** INSERT of a new row. */
    public abstract void insert(Device device);

    /** Sets the name of device id; returns the number of rows changed. */
    public abstract int countMatching(String id, String name);

    /** Sets the current user of device id and clears its kept-signed-in flag. */
    public abstract void deleteMatching(String id, String currentUserId);

    /** Removes the current user from every device it is signed in on. */
    public abstract void deleteById(String currentUserId);

    /** Sets the kept-signed-in flag of device id. */
    public abstract void setFlag(String id, boolean keptSignedIn);

    /** Sets the default user of device id and clears its kept-signed-in flag. */
    public abstract void updatePhone(String id, String currentUser);

    /** Sets the apps version of device id. */
    public abstract void updateTitle(String id, String title);

    /** Clears the apps version of every device. */
    public abstract void deleteAll();

    /** Sets the network time setting of device id. */
    public abstract void updateStatus(String id, ContactStatus status);

    /** Number of devices whose current user is a child. */
    public abstract LiveData<Long> observeAll();

    /** Every device, ordered by id. */
    public abstract LiveData<List<Device>> observeCount();

    public abstract List<Device> getAll();

    /** Every device with the name and type of its current user. */
    public abstract Flow<List<DeviceWithCurrentUser>> flowAll();

    public abstract LiveData<Device> observeById(String id);

    public abstract Flow<Device> flowById(String id);

    public abstract Device findById(String id);

    /** Each device with the server versions of its crypt container metadata of two types. */
    protected abstract List<DeviceDetails> queryPage(int baseType, int diffType);

    public abstract LiveData<List<DeviceIdAndName>> observeLatest();

    public abstract List<Device> getPage(int offset, int limit);

    /** Devices whose current user is the given user. */
    public abstract LiveData<List<Device>> observeByName(String currentUserId);

    /** Ids of the devices whose current user is the given user. */
    public abstract LiveData<List<DeviceId>> observeByPhone(String currentUserId);

    /** Id and apps version of every device. */
    public abstract List<DeviceAppsVersion> getAllPhones();

    /** Deletes the devices with these ids. */
    public abstract void insertAll(List<String> ids);
}
