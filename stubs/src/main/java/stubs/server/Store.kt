package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what it stores between requests.

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class Store {
    private val ids = AtomicLong(1000)

    fun nextId(): Long = ids.incrementAndGet()

    class Account(val id: Long, val email: String, var password: String, val firstName: String) {
        /** Password reminders sent to this account. */
        var remindersSent: Int = 0
        var metroType: Int = 0
        var metroStationIds: List<Long> = emptyList()
        var districtType: Int = 0
        var districtIds: List<Long> = emptyList()
        /** The token of this account as a referrer, once it has become one. */
        var referrerToken: String? = null
        /** The referrer this account joined through. */
        var referredById: Long? = null
        var workExperience: Int? = null
        var verificationSubcategories: Set<Long> = emptySet()
        var verificationDeclined: Boolean = false
        var videoAboutUserLink: String? = null
        /** The phone number (E.164) this account has verified. */
        var verifiedPhone: String? = null
        /** When the account was last signed in, as the server writes dates (ISO 8601). */
        var lastActivity: String? = null
        /** When the account was registered, in epoch milliseconds. */
        var registeredAt: Long = System.currentTimeMillis()
        var lastName: String? = null
        var birthday: String? = null
        /** The verification step the account has reached, once it has begun verification. */
        var verificationStep: Int? = null
        /** The categories in which this executor agrees to CalreRen, in the order chosen. */
        var calreRenCategoryIds: List<Long> = emptyList()
        val certificates = CopyOnWriteArrayList<Certificate>()
        /** The codes of the catalogue's badges (badges) this account holds, as giveBadge gave them. */
        val badgeCodes = CopyOnWriteArrayList<String>()
    }

    class Certificate(val code: String, val description: String)

    class Country(val id: Long, val name: String)

    class Complaint(val authorId: Long, val objectId: Long, val objectType: Int, val reason: String, val description: String)

    class City(val id: Long, val name: String, val regionName: String, val countryName: String)

    /** The executor motivation types offered in a city. */
    class MotivationSetting(val cityId: Long, val motivationTypes: List<String>)

    /** A reason a task can be left undone; the server lists them by [order]. */
    class UndoneReason(val id: Long, val text: String, val order: Int)

    class Category(val id: Long, val code: String, val text: String, val minPrice: Int?, val maxPrice: Int?)

    class Review(val id: Long, val authorId: Long, val userId: Long, val toExecutor: Boolean, val positive: Boolean)

    /** The links of the escrow terms, each with the tag the app shows it under. */
    class EscrowTermsUrl(val tag: String, val title: String, val url: String)

    class MetroStation(val id: Long, val name: String, val color: String)

    class District(val id: Long, val name: String)

    /** The code last sent to a phone, how often codes were sent and how often it was typed wrong. */
    class PhoneCode(val phone: String, var code: String, var sentAt: Long) {
        var sends: Int = 1
        var wrongTries: Int = 0
    }

    /** A chat message; [sentAt] is when it was sent, in epoch milliseconds. */
    class Message(val id: Long, val fromUserId: Long, val toUserId: Long, val text: String, var isRead: Boolean = false,
        val sentAt: Long = System.currentTimeMillis()) {
        /** The addresses of the images sent with the message (messaging's chat/image uploads). */
        var imageUrls: List<String> = emptyList()
        /** The videos sent with the message, as the chat's answers name them (Url, DurationSeconds, ThumbnailUrl, VideoSize). */
        var videos: List<Video> = emptyList()
    }

    /** A chat message's video: its address, length in seconds, preview picture and frame size. */
    class Video(val url: String, val durationSeconds: Long, val thumbnailUrl: String, val width: Int, val height: Int)

    class Task(val id: Long, val ownerId: Long, val title: String) {
        var raisedTimes: Int = 0
        var offersVisited: Boolean = false
        var offersPaused: Boolean = false
        var pauseReason: String? = null
        var remindersSent: Int = 0
        var hasExecutor: Boolean = false
        var escrowTerms: List<EscrowTermsUrl> = emptyList()
        /** The task's state by the API's name (TaskType.apiName: Opened, InProgress, Finished, ...). */
        var state: String = "Opened"
        var executorId: Long? = null
        /** The users who made an offer on this task. */
        val offerUserIds = java.util.concurrent.CopyOnWriteArraySet<Long>()
    }

    class Gallery(val id: Long, val ownerId: Long, var name: String, var description: String, var avatarId: Long)

    class Badge(val code: String, val title: String, val description: String, val actionTitle: String?, val actionUrl: String?)

    class Content(val id: Long, val ownerId: Long)

    class Notification(val id: Long, val userId: Long, val text: String, var isVisited: Boolean = false) {
        /** The app's NotificationType number (250 the executor's card change, 490 the customer's) and the task it is about. */
        var type: Int = 0
        var taskId: Long? = null
    }

    val accounts = CopyOnWriteArrayList<Account>()
    val messages = CopyOnWriteArrayList<Message>()
    val tasks = CopyOnWriteArrayList<Task>()
    val notifications = CopyOnWriteArrayList<Notification>()
    val galleries = CopyOnWriteArrayList<Gallery>()
    val badges = CopyOnWriteArrayList<Badge>()
    val contents = CopyOnWriteArrayList<Content>()
    val countries = CopyOnWriteArrayList<Country>()
    val categories = CopyOnWriteArrayList<Category>()
    val undoneReasons = CopyOnWriteArrayList<UndoneReason>()
    val cities = CopyOnWriteArrayList<City>()
    val complaints = CopyOnWriteArrayList<Complaint>()
    val motivationSettings = CopyOnWriteArrayList<MotivationSetting>()
    val reviews = CopyOnWriteArrayList<Review>()
    val metroStations = CopyOnWriteArrayList<MetroStation>()
    val districts = CopyOnWriteArrayList<District>()
    val phoneCodes = java.util.concurrent.ConcurrentHashMap<String, PhoneCode>()
    /** The categories whose tasks' price lists offer a trial (addTrial; TaskCardPagesEndpoints.trial): none by default. */
    val trialCategoryIds = java.util.concurrent.CopyOnWriteArraySet<Long>()

    /** Seconds before another code may be asked for, as a code send answers it. */
    @Volatile
    var phoneCodeRepeatInSeconds: Long = Endpoints.REPEAT_IN_SECONDS

    /** The account the app is signed in as; requests about "me" act on it. */
    @Volatile
    var currentAccountId: Long? = null

    fun currentAccount(): Account? = accounts.firstOrNull { it.id == currentAccountId }

    fun addAccount(email: String, password: String, firstName: String): Account =
        Account(nextId(), email, password, firstName).also { accounts += it }

    fun signIn(account: Account) {
        currentAccountId = account.id
        account.lastActivity = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString()
    }

    fun addMessage(fromUserId: Long, toUserId: Long, text: String): Message =
        Message(nextId(), fromUserId, toUserId, text).also { messages += it }

    fun addTask(ownerId: Long, title: String): Task = Task(nextId(), ownerId, title).also { tasks += it }

    /** Gives [category] a trial: its tasks' price lists offer it to an account that may take it. */
    fun addTrial(category: Category) {
        trialCategoryIds += category.id
    }

    /** Gives [account] the catalogue's badge of [code] once; a code not in the catalogue is refused. */
    fun giveBadge(account: Account, code: String) {
        require(badges.any { it.code == code }) { "No badge $code in the catalogue" }
        account.badgeCodes.addIfAbsent(code)
    }

    fun addNotification(userId: Long, text: String): Notification =
        Notification(nextId(), userId, text).also { notifications += it }

    fun addNotification(userId: Long, text: String, type: Int, taskId: Long?): Notification =
        addNotification(userId, text).also { it.type = type; it.taskId = taskId }
}
