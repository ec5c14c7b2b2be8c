package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the endpoints of the network
// interactors (users, chat, notifications, tasks, solutions), each computed from the request and
// the Store. Backend codes are the app's (com.zalmefen.types.BackendErrorType).

import stubs.server.ServerStandIn.Answer
import stubs.server.ServerStandIn.Call

object Endpoints {

    const val CODE_OBJECT_NOT_FOUND = 1001L
    const val CODE_UNAUTHORIZED = 1003L
    const val CODE_VALIDATION = 1006L
    const val CODE_EMAIL_NOT_FOUND = 50L
    const val CODE_VERSION_OUTDATED = 2900L
    const val MIN_PASSWORD_LENGTH = 6

    fun install(server: ServerStandIn) {
        val store = server.store
        installUsers(server, store)
        installChat(server, store)
        installTasks(server, store)
        installReferrals(server, store)
        installUserVerification(server, store)
        installGalleries(server, store)
        installService(server, store)
        installPhones(server, store)
        installDirectories(server, store)
        ProfileEndpoints.install(server)
        ProfilesEndpoints.install(server)
        CoreEndpoints.install(server)
        AdEndpoints.install(server)
        GraphEndpoints.install(server)
        WebEndpoints.install(server)
        MessagingEndpoints.install(server)
        SettingsNotificationsEndpoints.install(server)
        PaymentsEndpoints.install(server)
    }

    const val CODE_PHONE_ALREADY_VERIFIED = 1218L
    const val CODE_INVALID_CODE = 2701L
    const val CODE_INVALID_PHONE = 2702L
    const val CODE_SEND_LIMIT = 2707L
    const val CODE_TYPING_ATTEMPTS_EXCEEDED = 2710L
    const val CODE_EXPIRED = 2712L
    const val PHONE_CODE_LENGTH = 4
    const val MAX_CODE_SENDS = 3
    const val MAX_WRONG_TRIES = 3
    const val CODE_LIFETIME_MILLIS = 5 * 60_000L
    const val REPEAT_IN_SECONDS = 60L

    /** "+7 912 345-67-89" for "+79123456789": the country code, then groups of 3, 3, 2, 2 digits. */
    fun internationalFormat(e164: String): String {
        val digits = e164.removePrefix("+")
        val national = digits.takeLast(10)
        val country = digits.dropLast(10)
        return "+$country ${national.substring(0, 3)} ${national.substring(3, 6)}-${national.substring(6, 8)}-${national.substring(8)}"
    }

    private fun phonePayload(phone: String, activated: Boolean) = mapOf(
        "CountryCode" to phone.removePrefix("+").dropLast(10).toInt(),
        "PhoneNumber" to phone.takeLast(10),
        "PhoneE164" to phone,
        "Activated" to activated,
        "InternationalFormat" to internationalFormat(phone)
    )

    private fun installPhones(server: ServerStandIn, store: Store) {
        server.route("POST", "phones/sendverificationcode") { call ->
            signedIn(store) { account ->
                val typed = call.string("PhoneE164").orEmpty().trim()
                // The app sends E.164 ("+7...") or, from the phone number page, the bare digits.
                val phone = "+" + typed.filter { it.isDigit() }
                val deliveryType = call.body.get("DeliveryType")?.takeUnless { it.isJsonNull }?.asInt ?: 0
                val known = store.phoneCodes[phone]
                when {
                    !Regex("\\+?\\d{11,15}").matches(typed) -> Answer.fail(CODE_INVALID_PHONE, "$typed is not a phone number")
                    account.verifiedPhone == phone -> Answer.failWith(
                        CODE_PHONE_ALREADY_VERIFIED, "The phone is already verified",
                        mapOf("Length" to PHONE_CODE_LENGTH, "Phone" to phonePayload(phone, true))
                    )
                    known != null && known.sends >= MAX_CODE_SENDS -> Answer.fail(CODE_SEND_LIMIT, "Too many codes sent")
                    else -> {
                        val code = (1..PHONE_CODE_LENGTH).map { (0..9).random() }.joinToString("")
                        if (known == null) store.phoneCodes[phone] = Store.PhoneCode(phone, code, System.currentTimeMillis())
                        else { known.code = code; known.sentAt = System.currentTimeMillis(); known.sends++; known.wrongTries = 0 }
                        Answer.ok(mapOf(
                            "Type" to deliveryType,
                            "Length" to PHONE_CODE_LENGTH,
                            "PhoneNumber" to phone,
                            "PhoneActivated" to false,
                            "Phone" to phonePayload(phone, false),
                            "CanRepeatIn" to store.phoneCodeRepeatInSeconds,
                            "DeliveryType" to deliveryType
                        ))
                    }
                }
            }
        }
        server.route("POST", "phones/verifyphonebycode") { call ->
            signedIn(store) { account ->
                val phone = "+" + call.string("Phone").orEmpty().filter { it.isDigit() }
                val sent = store.phoneCodes[phone]
                when {
                    sent == null -> Answer.fail(CODE_OBJECT_NOT_FOUND, "No code was sent to $phone")
                    sent.wrongTries >= MAX_WRONG_TRIES -> Answer.fail(CODE_TYPING_ATTEMPTS_EXCEEDED, "Too many wrong codes, ask for a new one")
                    System.currentTimeMillis() - sent.sentAt > CODE_LIFETIME_MILLIS -> Answer.fail(CODE_EXPIRED, "The code has expired")
                    call.string("Code") != sent.code -> {
                        sent.wrongTries++
                        Answer.fail(CODE_INVALID_CODE, "Wrong code")
                    }
                    else -> {
                        store.phoneCodes.remove(phone)
                        account.verifiedPhone = phone
                        Answer.ok(phonePayload(phone, true))
                    }
                }
            }
        }
    }

    private fun installDirectories(server: ServerStandIn, store: Store) {
        server.route("GET", "citizenships/list") {
            Answer.ok(store.countries.map { mapOf("Id" to it.id, "Name" to it.name) })
        }
        server.route("GET", "executors/certificates") { call ->
            val userId = call.queryLong("userId")
            val user = store.accounts.firstOrNull { it.id == userId }
            if (user == null) {
                Answer.fail(CODE_OBJECT_NOT_FOUND, "User $userId not found")
            } else {
                Answer.ok(user.certificates.map { mapOf("Code" to it.code, "Description" to it.description) })
            }
        }
        server.route("GET", "reviews/usersummary") { call ->
            val userId = call.queryLong("userId")
            if (store.accounts.none { it.id == userId }) {
                Answer.fail(CODE_OBJECT_NOT_FOUND, "User $userId not found")
            } else {
                val about = store.reviews.filter { it.userId == userId }
                fun counts(toExecutor: Boolean) = about.filter { it.toExecutor == toExecutor }.let { side ->
                    mapOf("PositiveCount" to side.count { it.positive }, "NegativeCount" to side.count { !it.positive })
                }
                Answer.ok(mapOf("FromAuthorToExecutorInfo" to counts(true), "FromExecutorToAuthorInfo" to counts(false)))
            }
        }
        server.route("GET", "tasks/categories") {
            Answer.ok(store.categories.map { category ->
                val middle = if (category.minPrice != null && category.maxPrice != null) (category.minPrice + category.maxPrice) / 2 else null
                mapOf(
                    "Id" to category.id, "Code" to category.code, "Text" to category.text,
                    "MinPrice" to category.minPrice, "MaxPrice" to category.maxPrice, "MiddlePrice" to middle,
                    // The middle range spans the middle half of the price range.
                    "MiddleRangeMin" to middle?.let { it - (category.maxPrice!! - category.minPrice!!) / 4 },
                    "MiddleRangeMax" to middle?.let { it + (category.maxPrice!! - category.minPrice!!) / 4 }
                )
            })
        }
        server.route("GET", "tasks/{taskId}/EscrowTermsDTO") { call ->
            val id = call.pathLong(1)
            val task = store.tasks.firstOrNull { it.id == id }
            if (task == null) {
                Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $id not found")
            } else {
                // A task with no terms of its own is dealt under the server's standing ones: the safe deal's rules
                // and the payment offer, pages of the site it was asked on. The app puts each link in place of its
                // tag as the template writes it, braces included.
                val host = call.header("Host") ?: "127.0.0.1:${server.port}"
                val terms = task.escrowTerms.ifEmpty {
                    listOf(
                        Store.EscrowTermsUrl("rules", "the safe deal rules", "http://$host/pages/safe-deal-rules"),
                        Store.EscrowTermsUrl("offer", "the payment offer", "http://$host/pages/payment-offer")
                    )
                }
                Answer.ok(mapOf(
                    "TermsTemplate" to terms.joinToString(" and ", "Safe deal for task \"${task.title}\" under ") { "{${it.tag}}" },
                    "Urls" to terms.map { mapOf("Tag" to "{${it.tag}}", "Title" to it.title, "Url" to it.url) }
                ))
            }
        }
        server.route("GET", "tasks/getTasksStatistic") {
            signedIn(store) { account ->
                /** Counts by state, with the Total entry the app reads first. */
                fun counts(tasks: List<Store.Task>): Map<String, Int> =
                    mapOf("Total" to tasks.size) + tasks.groupingBy { it.state }.eachCount()
                Answer.ok(mapOf(
                    "Tasks" to counts(store.tasks.filter { it.ownerId == account.id }),
                    "Jobs" to counts(store.tasks.filter { it.executorId == account.id }),
                    "Offers" to counts(store.tasks.filter { account.id in it.offerUserIds && it.executorId != account.id })
                ))
            }
        }
        server.route("GET", "tasks/admission") { call ->
            signedIn(store) { account ->
                val id = call.queryLong("taskId")
                val task = store.tasks.firstOrNull { it.id == id }
                when {
                    task == null -> Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $id not found")
                    // The card asks before any of its main button's actions: its customer (editing, finishing) is admitted.
                    // Only an executor with a verified phone may take another user's task.
                    task.ownerId == account.id -> Answer.ok(mapOf("IsSatisfies" to true, "Message" to null, "DetailsUrl" to null))
                    account.verifiedPhone == null -> {
                        val host = call.header("Host") ?: "127.0.0.1:${server.port}"
                        Answer.ok(mapOf("IsSatisfies" to false, "Message" to "Verify your phone to take tasks", "DetailsUrl" to "http://$host/help/admission"))
                    }
                    else -> Answer.ok(mapOf("IsSatisfies" to true, "Message" to null, "DetailsUrl" to null))
                }
            }
        }
        server.route("POST", "complaints/create") { call ->
            signedIn(store) { account ->
                val objectId = call.long("ObjectId")
                val objectType = call.long("ObjectType").toInt()
                val reason = call.string("ComplaintReason").orEmpty()
                // The object kinds the store holds: tasks (10) and users (140).
                val exists = when (objectType) {
                    10 -> store.tasks.any { it.id == objectId }
                    140 -> store.accounts.any { it.id == objectId }
                    else -> false
                }
                when {
                    reason.isBlank() -> Answer.fail(CODE_VALIDATION, "Choose a reason")
                    !exists -> Answer.fail(CODE_OBJECT_NOT_FOUND, "Object $objectId of type $objectType not found")
                    else -> {
                        store.complaints += Store.Complaint(account.id, objectId, objectType, reason, call.string("OtherReasonDescription").orEmpty())
                        Answer.ok()
                    }
                }
            }
        }
        server.route("GET", "categories/agreecalrerencategories") {
            signedIn(store) { account ->
                Answer.ok(mapOf("CategoriesIds" to account.calreRenCategoryIds.filter { id -> store.categories.any { it.id == id } }))
            }
        }
        server.route("GET", "tasks/TaskLorbeRexTypes") { call ->
            signedIn(store) { account ->
                val id = call.queryLong("taskid")
                if (store.tasks.none { it.id == id && (it.ownerId == account.id || it.executorId == account.id) }) {
                    Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $id not found")
                } else {
                    Answer.ok(store.undoneReasons.sortedBy { it.order }.map { mapOf("Id" to it.id, "Text" to it.text, "Order" to it.order) })
                }
            }
        }
        server.route("GET", "UserVerification/GetPersonalInfo") {
            signedIn(store) { account ->
                Answer.ok(mapOf(
                    "VerificationInfo" to mapOf("StepState" to account.verificationStep),
                    "User" to mapOf(
                        "Birthday" to account.birthday, "FirstName" to account.firstName, "LastName" to account.lastName,
                        "Patronymic" to null, "Email" to account.email
                    )
                ))
            }
        }
        server.route("GET", "userverification/RestoreVerificationInfo") {
            signedIn(store) { account ->
                Answer.ok(mapOf(
                    "CanRestoreVerification" to account.verificationDeclined,
                    "UserName" to account.firstName,
                    "LastActivity" to account.lastActivity
                ))
            }
        }
        server.route("GET", "tokens/deleteprofileurl") { call ->
            signedIn(store) { account ->
                val host = call.header("Host") ?: "127.0.0.1:${server.port}"
                Answer.ok(mapOf("Url" to "http://$host/profile/delete?user=${account.id}"))
            }
        }
        server.route("GET", "users/MetroSubscription") {
            signedIn(store) { account ->
                Answer.ok(mapOf(
                    "Items" to store.metroStations.map {
                        mapOf("Id" to it.id, "Name" to it.name, "Color" to it.color, "Selected" to (it.id in account.metroStationIds))
                    },
                    "SubscriptionType" to account.metroType
                ))
            }
        }
        server.route("GET", "users/DistrictSubscription") {
            signedIn(store) { account ->
                Answer.ok(mapOf(
                    "Items" to store.districts.map { mapOf("Id" to it.id, "Name" to it.name, "Selected" to (it.id in account.districtIds)) },
                    "SubscriptionType" to account.districtType
                ))
            }
        }
    }

    private fun installService(server: ServerStandIn, store: Store) {
        server.route("GET", "service/executorbadges") {
            Answer.ok(store.badges.map { badge ->
                mapOf(
                    "Code" to badge.code,
                    "Title" to badge.title,
                    "Description" to badge.description,
                    "Action" to badge.actionTitle?.let { mapOf("Title" to it, "Url" to badge.actionUrl) }
                )
            })
        }
        server.route("GET", "service/findcity") { call ->
            val term = call.query["term"].orEmpty().trim()
            // An empty term (the city search's full list) matches every city.
            Answer.ok(
                store.cities.filter { it.name.startsWith(term, ignoreCase = true) }.map {
                    mapOf("id" to it.id, "value" to it.name, "regionName" to it.regionName, "countryName" to it.countryName)
                }
            )
        }
        server.route("GET", "service/motivationSettings") {
            Answer.ok(store.motivationSettings.map { mapOf("CityId" to it.cityId, "MotivationTypes" to it.motivationTypes) })
        }
        server.route("POST", "service/DelContent") { call ->
            signedIn(store) { account ->
                val id = call.long("contentId")
                val content = store.contents.firstOrNull { it.id == id && it.ownerId == account.id }
                if (content == null) {
                    Answer.fail(CODE_OBJECT_NOT_FOUND, "Content $id not found")
                } else {
                    store.contents.remove(content)
                    Answer.ok()
                }
            }
        }
    }

    private fun installGalleries(server: ServerStandIn, store: Store) {
        server.route("POST", "galleries/save") { call ->
            signedIn(store) { account ->
                val id = call.string("Id")?.toLongOrNull()
                val name = call.string("Name").orEmpty().trim()
                val existing = store.galleries.firstOrNull { it.id == id && it.ownerId == account.id }
                when {
                    name.isEmpty() -> Answer.fail(CODE_VALIDATION, "Invalid data", modelErrors("Name" to "Name the album"))
                    id != null && id != 0L && existing == null -> Answer.fail(CODE_OBJECT_NOT_FOUND, "Album $id not found")
                    else -> {
                        val gallery = existing ?: Store.Gallery(store.nextId(), account.id, name, "", 0).also { store.galleries += it }
                        gallery.name = name
                        gallery.description = call.string("Description").orEmpty()
                        gallery.avatarId = call.body.get("AvatarId")?.takeUnless { it.isJsonNull }?.asLong ?: 0
                        Answer.ok()
                    }
                }
            }
        }
        server.route("POST", "galleries/delete") { call ->
            signedIn(store) { account ->
                val id = call.long("id")
                val gallery = store.galleries.firstOrNull { it.id == id && it.ownerId == account.id }
                if (gallery == null) {
                    Answer.fail(CODE_OBJECT_NOT_FOUND, "Album $id not found")
                } else {
                    store.galleries.remove(gallery)
                    Answer.ok()
                }
            }
        }
        server.route("POST", "galleries/savevideoaboutuserlink") { call ->
            signedIn(store) { account ->
                val url = call.string("Url").orEmpty().trim()
                if (!url.startsWith("https://") && !url.startsWith("http://")) {
                    Answer.fail(CODE_VALIDATION, "The link must start with http:// or https://")
                } else {
                    account.videoAboutUserLink = url
                    Answer.ok()
                }
            }
        }
        server.route("DELETE", "galleries/DeleteVideoAboutUserLink") {
            signedIn(store) { account ->
                account.videoAboutUserLink = null
                Answer.ok()
            }
        }
    }

    const val MAX_WORK_EXPERIENCE = 70

    /** The envelope's error node for field errors: a "Model" node with one child per field. */
    fun modelErrors(vararg fields: Pair<String, String>): Map<String, Any?> =
        mapOf("Name" to "Model", "Message" to null, "Children" to fields.map { mapOf("Name" to it.first, "Message" to it.second) })

    private fun installReferrals(server: ServerStandIn, store: Store) {
        server.route("POST", "userreferrals/createreferrer") { call ->
            signedIn(store) { account ->
                val token = account.referrerToken ?: "r${account.id}x${store.nextId()}".also { account.referrerToken = it }
                val host = call.header("Host") ?: "127.0.0.1:${server.port}"
                Answer.ok(mapOf("InviteReferralUrl" to "http://$host/invite/$token"))
            }
        }
        server.route("POST", "userreferrals/createreferral") { call ->
            signedIn(store) { account ->
                val token = call.string("ReferrerToken").orEmpty()
                val referrer = store.accounts.firstOrNull { it.referrerToken != null && it.referrerToken == token }
                when {
                    referrer == null -> Answer.fail(CODE_OBJECT_NOT_FOUND, "No referrer with the token $token")
                    referrer.id == account.id -> Answer.fail(CODE_VALIDATION, "A user can't be their own referral")
                    account.referredById != null -> Answer.fail(CODE_VALIDATION, "The user is already a referral")
                    else -> {
                        account.referredById = referrer.id
                        Answer.ok()
                    }
                }
            }
        }
    }

    private fun installUserVerification(server: ServerStandIn, store: Store) {
        server.route("POST", "UserVerification/SaveWorkExperience") { call ->
            signedIn(store) { account ->
                val years = call.body.get("WorkExperience")?.takeUnless { it.isJsonNull }?.asInt
                when {
                    years == null -> Answer.fail(CODE_VALIDATION, "Invalid data", modelErrors("WorkExperience" to "Choose your work experience"))
                    years < 0 || years > MAX_WORK_EXPERIENCE -> Answer.fail(
                        CODE_VALIDATION, "Invalid data",
                        modelErrors("WorkExperience" to "Work experience must be 0 to $MAX_WORK_EXPERIENCE years")
                    )
                    else -> {
                        account.workExperience = years
                        Answer.ok()
                    }
                }
            }
        }
        server.route("POST", "UserVerification/SaveSubcategories") { call ->
            signedIn(store) { account ->
                val ids = call.body.getAsJsonArray("subcategories")?.map { it.asLong }?.toSet().orEmpty()
                if (ids.isEmpty()) {
                    Answer.fail(CODE_VALIDATION, "Choose at least one subcategory")
                } else {
                    account.verificationSubcategories = ids
                    Answer.ok()
                }
            }
        }
        server.route("POST", "userverification/DeclineVerification") {
            signedIn(store) { account ->
                if (account.verificationDeclined) {
                    Answer.fail(CODE_VALIDATION, "Verification is already declined")
                } else {
                    account.verificationDeclined = true
                    Answer.ok()
                }
            }
        }
        server.route("POST", "userverification/RestoreVerification") {
            signedIn(store) { account ->
                if (!account.verificationDeclined) {
                    Answer.fail(CODE_OBJECT_NOT_FOUND, "There is no declined verification to restore")
                } else {
                    account.verificationDeclined = false
                    Answer.ok()
                }
            }
        }
    }

    /** Runs [block] for the signed-in account, or answers UNAUTHORIZED. */
    private inline fun signedIn(store: Store, block: (Store.Account) -> Answer): Answer {
        val account = store.currentAccount() ?: return Answer.fail(CODE_UNAUTHORIZED, "Sign in first")
        return block(account)
    }

    private fun installUsers(server: ServerStandIn, store: Store) {
        server.route("POST", "users/RemindPassword") { call ->
            val email = call.string("Email").orEmpty().trim()
            val account = store.accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }
            when {
                email.isEmpty() -> Answer.fail(CODE_VALIDATION, "Email is required")
                account == null -> Answer.fail(CODE_EMAIL_NOT_FOUND, "No account with the email $email")
                else -> {
                    account.remindersSent++
                    Answer.ok()
                }
            }
        }
        server.route("POST", "users/ChangePassword") { call ->
            signedIn(store) { account ->
                val password = call.string("NewPassword").orEmpty()
                if (password.length < MIN_PASSWORD_LENGTH) {
                    Answer.fail(CODE_VALIDATION, "The password must have at least $MIN_PASSWORD_LENGTH characters")
                } else {
                    account.password = password
                    Answer.ok()
                }
            }
        }
        server.route("POST", "users/MetroSubscription") { call ->
            signedIn(store) { account ->
                account.metroType = call.long("subscriptionType").toInt()
                account.metroStationIds = call.body.getAsJsonArray("stations")?.map { it.asLong }.orEmpty()
                Answer.ok()
            }
        }
        server.route("POST", "users/DistrictSubscription") { call ->
            signedIn(store) { account ->
                account.districtType = call.long("subscriptionType").toInt()
                account.districtIds = call.body.getAsJsonArray("districts")?.map { it.asLong }.orEmpty()
                Answer.ok()
            }
        }
    }

    private fun installChat(server: ServerStandIn, store: Store) {
        server.route("GET", "chat/newmessagesnumber") {
            signedIn(store) { account ->
                Answer.ok(mapOf("NewMessagesNumber" to store.messages.count { it.toUserId == account.id && !it.isRead }))
            }
        }
        val readMessage: (Call) -> Answer = { call ->
            signedIn(store) { account ->
                val id = call.long("MessageId")
                val message = store.messages.firstOrNull { it.id == id && it.toUserId == account.id }
                if (message == null) {
                    Answer.fail(CODE_OBJECT_NOT_FOUND, "Message $id not found")
                } else {
                    message.isRead = true
                    Answer.ok()
                }
            }
        }
        server.route("POST", "chat/ReadMessage", readMessage)
        server.route("POST", "chat/ReadInformationMessage", readMessage)
        server.route("POST", "chat/removecontact") { call ->
            signedIn(store) { account ->
                val userId = call.long("UserId")
                val chat = store.messages.filter {
                    (it.fromUserId == account.id && it.toUserId == userId) || (it.fromUserId == userId && it.toUserId == account.id)
                }
                if (chat.isEmpty()) {
                    Answer.fail(CODE_OBJECT_NOT_FOUND, "No chat with user $userId")
                } else {
                    store.messages.removeAll(chat.toSet())
                    Answer.ok()
                }
            }
        }
        server.route("POST", "notifications/MarkAsVisited") { call ->
            signedIn(store) { account ->
                val id = call.long("Id")
                val notification = store.notifications.firstOrNull { it.id == id && it.userId == account.id }
                if (notification == null) {
                    Answer.fail(CODE_OBJECT_NOT_FOUND, "Notification $id not found")
                } else {
                    notification.isVisited = true
                    Answer.ok()
                }
            }
        }
        server.route("POST", "notifications/MarkAllAsVisited") {
            signedIn(store) { account ->
                store.notifications.filter { it.userId == account.id }.forEach { it.isVisited = true }
                Answer.ok()
            }
        }
        server.route("GET", "notifications/NewNotificationsNumber") {
            signedIn(store) { account ->
                Answer.ok(store.notifications.count { it.userId == account.id && !it.isVisited })
            }
        }
    }

    private fun installTasks(server: ServerStandIn, store: Store) {
        /** Runs [block] for a task of the signed-in account, or answers OBJECT_NOT_FOUND. */
        fun ownTask(call: Call, idField: String = "TaskId", block: (Store.Task) -> Answer): Answer = signedIn(store) { account ->
            val id = call.long(idField)
            val task = store.tasks.firstOrNull { it.id == id && it.ownerId == account.id }
                ?: return@signedIn Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $id not found")
            block(task)
        }
        server.route("PUT", "tasks/raiseInSearch") { call -> ownTask(call) { it.raisedTimes++; Answer.ok() } }
        server.route("POST", "tasks/VisitSolutions") { call -> ownTask(call, "id") { it.offersVisited = true; Answer.ok() } }
        server.route("POST", "tasks/Remind") { call ->
            ownTask(call) { task ->
                if (!task.hasExecutor) {
                    Answer.fail(CODE_OBJECT_NOT_FOUND, "Task ${task.id} has no executor")
                } else {
                    task.remindersSent++
                    Answer.ok()
                }
            }
        }
        server.route("PUT", "tasks/offers/pause") { call ->
            ownTask(call) { task ->
                if (task.offersPaused) {
                    Answer.fail(CODE_VERSION_OUTDATED, "Offers of task ${task.id} are already paused")
                } else {
                    task.offersPaused = true
                    task.pauseReason = call.string("Reason")
                    Answer.ok()
                }
            }
        }
        TaskEndpoints.install(server)
        // torte-dor: the task filter's count of the tasks it would show
        TorteDorEndpoints.install(server)
        // task-card-pages
        TaskCardPagesEndpoints.install(server)
        // task-card-features: closing a task
        TaskCardFeaturesEndpoints.install(server)
        // finish-task
        FinishTaskEndpoints.install(server)
        // verification-camera
        VerificationCameraEndpoints.install(server)
        // small-features
        SmallFeaturesEndpoints.install(server)
        // tariffs-trial: the trial's card binding
        TariffsTrialEndpoints.install(server)
        // torbeno-menu-status: the business status (OGRN, self-employed check)
        TorbenoMenuStatusEndpoints.install(server)
        // add-offer: the escrow card-binding form
        AddOfferEndpoints.install(server)
        // dalbedex-ralvonia-cbr: the documents check's citizenship
        DalbeDexRalvoNiaEndpoints.install(server)
        // edit-task: the ways to pay a task that its price page offers
        EditTaskEndpoints.install(server)
        // the edit of a published task form's step (the card's Task tab)
        FormStepEditEndpoints.install(server)
        // insurance: the purchase screen's buy page
        InsuranceEndpoints.install(server)
    }
}
