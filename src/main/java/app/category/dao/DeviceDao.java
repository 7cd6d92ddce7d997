package app.category.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import model.NetworkTime;
import model.Device;
import model.DeviceId;
import model.DeviceIdAndName;

/**
 * Access to the device table; each comment gives the SQL of DeviceDaoImpl.
 */
public abstract class DeviceDao {
    /** UPDATE of every column of the row with the device's id. */
    public abstract void update(Device device);

    /** INSERT of a new row. */
    public abstract void insert(Device device);

    /** Sets the name of device id; returns the number of rows changed. */
    public abstract int updateName(String id, String name);

    /** Sets the current user of device id and clears its kept-signed-in flag. */
    public abstract void updateCurrentUserId(String id, String currentUserId);

    /** Removes the current user from every device it is signed in on. */
    public abstract void clearCurrentUser(String currentUserId);

    /** Sets the kept-signed-in flag of device id. */
    public abstract void setUserKeptSignedIn(String id, boolean keptSignedIn);

    /** Sets the default user of device id and clears its kept-signed-in flag. */
    public abstract void updateDefaultUser(String id, String defaultUser);

    /** Sets the apps version of device id. */
    public abstract void updateAppsVersion(String id, String appsVersion);

    /** Clears the apps version of every device. */
    public abstract void clearAppsVersions();

    /** Sets the network time setting of device id. */
    public abstract void updateNetworkTime(String id, NetworkTime networkTime);

    /** Number of devices whose current user is a child. */
    public abstract LiveData<Long> observeChildDeviceCount();

    /** Every device, ordered by id. */
    public abstract LiveData<List<Device>> observeAll();

    public abstract List<Device> getAll();

    /** Every device with the name and type of its current user. */
    public abstract Flow<List<DeviceWithCurrentUser>> flowAll();

    public abstract LiveData<Device> observeById(String id);

    public abstract Flow<Device> flowById(String id);

    public abstract Device findById(String id);

    /** Each device with the server versions of its crypt container metadata of two types. */
    protected abstract List<DeviceDetails> getAppBaseAndDiffVersions(int baseType, int diffType);

    public abstract LiveData<List<DeviceIdAndName>> observeIdsAndNames();

    public abstract List<Device> getPage(int offset, int limit);

    /** Devices whose current user is the given user. */
    public abstract LiveData<List<Device>> observeByCurrentUser(String currentUserId);

    /** Ids of the devices whose current user is the given user. */
    public abstract LiveData<List<DeviceId>> observeIdsByCurrentUser(String currentUserId);

    /** Id and apps version of every device. */
    public abstract List<DeviceAppsVersion> getAllAppsVersions();

    /** Deletes the devices with these ids. */
    public abstract void deleteByIds(List<String> ids);
}
