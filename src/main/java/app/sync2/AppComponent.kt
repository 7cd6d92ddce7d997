package app.sync2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.Room
import android.os.Build
import api.PageRepository
import api.ServerLogic
import dbinit.Initializer
import platform.PlatformIntegration
import app.parentcontrol.ParentLock
import app.search.SearchService
import app.session.Session
import app.settings.Settings
import app.sync.SyncTrigger
import app.settings.ZoneSetting
import app.setup.DatabaseSetupSource
import connection.ConnectionStatus
import idgen.AppDatabase
import model.Device
import network.Network
import syncstatus.SyncStatusSource

/**
 * The app's composition root, one per process (AppComponentFactory makes it): every screen and
 * flow reaches the database, the settings, the clock, the network and the server through it.
 */
class AppComponent(val context: Context, private val clock: Clock = Clock.system) {
    // ListFragment reads its first page on the main thread, so the database allows it.
    private val database: AppDatabase by lazy {
        Room.databaseBuilder(context, AppDatabase::class.java, "app.db").allowMainThreadQueries().build()
    }
    val settings = Settings(context)
    private val zones = Zones()
    private val logic = ClockLogic(clock, settings)
    private val timeInfoLogic = TimeInfoLogic(clock, settings.zoneSetting(), zones)
    val network = Network(context)
    val online: LiveData<Boolean> = network.connected()
    val connection by lazy { ServerConnection(context, network, database) }
    val repository by lazy { DeviceRepository(database) }
    private val serverStatus by lazy { StatusRepository(this) }
    private val syncStatusSource by lazy { SyncStatusSource(database) }
    private val setupSource by lazy { DatabaseSetupSource(this) }

    fun database(): AppDatabase = database

    fun clock(): Clock = clock

    fun zones(): Zones = zones

    fun zoneSetting(): LiveData<ZoneSetting?> = settings.zoneSetting()

    /** This device's row, null until it is stored. */
    fun deviceLiveData(): LiveData<Device?> = database.deviceDao().observeById(settings.deviceId)

    fun logic(): ClockLogic = logic

    fun timeInfoLogic(): TimeInfoLogic = timeInfoLogic

    fun connected(): LiveData<Boolean> = connection.status.map { it == ConnectionStatus.Online }

    fun serverStatusSource(): StatusRepository = serverStatus

    fun syncStatusSource(): SyncStatusSource = syncStatusSource

    /** This device's setup: its pending entries and the signed-in setup (the devices' jobs read it). */
    fun setupSource(): DatabaseSetupSource = setupSource

    // page sync to the server's page store (on a conflict PageSync has already cleared the local sync
    // data), and sessions with it
    private val pageServer = PageRepository()
    private val syncTrigger by lazy {
        SyncTrigger(database, SyncConfig.SyncSource(context.packageName, pageServer)) {}
    }
    private val syncService by lazy { SyncService(connection, pageServer, context.packageName) }

    fun syncTrigger(): SyncTrigger = syncTrigger

    fun syncService(): SyncService = syncService

    // the sign-in's server, the parent password, the session's settings and the account search
    val serverLogic = ServerLogic()
    private val parentLock by lazy { ParentLock(context) }
    private val session by lazy { Session(context, database) }
    private val searchService by lazy { SearchService(context) }

    fun parentLock(): ParentLock = parentLock

    fun session(): Session = session

    fun searchService(): SearchService = searchService

    // the start stages: the platform's grants, the data's initializer, the server's host, the device's level
    val platformIntegration by lazy { PlatformIntegration(context) }

    fun initializer() = Initializer(database)

    fun host(): String = serverLogic.getServerConfig().host

    fun sdkLevel(): Int = Build.VERSION.SDK_INT
}
