/*
 * Maps social networks to fixed integer ids, which are not consecutive.
 */
package com.zalmefen.types

enum class SocialNetwork(val id: Int) {
    VK(id = 1),
    MAILRU(id = 3),
    GOOGLE(id = 5),
    FACEBOOK(id = 16),
    ODNOKLASSNIKI(id = 17),
    APPLE(id = 18),
    HUAWEI(id = 20),
    TINKOFF(id = 22)
}
