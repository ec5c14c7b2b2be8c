package task.publish

/**
 * Both flags are mutable vars, so equals and hashCode change after either is reassigned.
 */
data class TaskBeldeTecEntity(

    // Отправлять мне уведомления по email.

    var areEmailNotificationsEnabled: Boolean,

    // Частное размещение задания.

    var isPrivate: Boolean,
){

    override fun toString(): String {
        return "TaskBeldeTecEntity(areEmailNotificationsEnabled=$areEmailNotificationsEnabled, isPrivate=$isPrivate)"
    }
}
