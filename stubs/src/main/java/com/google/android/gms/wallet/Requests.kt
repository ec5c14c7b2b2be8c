// Stand-in for Google Pay's request builders (play-services-wallet, not served here): they keep
// what the app sets, as the library's do.
package com.google.android.gms.wallet

/**
 * The builders collect what the app sets, and build() copies each list or map into a read-only
 * request, so builder calls made after build() leave that request unchanged. build() checks
 * nothing: unset transaction info, card requirements, tokenization, price or currency stay null,
 * and an unset status or tokenization type stays 0.
 */
class IsReadyToPayRequest private constructor(val allowedPaymentMethods: List<Int>) {
    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }

    class Builder {
        private val methods = mutableListOf<Int>()
        fun addAllowedPaymentMethod(method: Int): Builder = apply { methods += method }
        fun build(): IsReadyToPayRequest = IsReadyToPayRequest(methods.toList())
    }
}

class TransactionInfo private constructor(val totalPriceStatus: Int, val totalPrice: String?, val currencyCode: String?) {
    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }

    class Builder {
        private var status = 0
        private var price: String? = null
        private var currency: String? = null
        fun setTotalPriceStatus(status: Int): Builder = apply { this.status = status }
        fun setTotalPrice(price: String): Builder = apply { this.price = price }
        fun setCurrencyCode(currency: String): Builder = apply { this.currency = currency }
        fun build(): TransactionInfo = TransactionInfo(status, price, currency)
    }
}

class CardRequirements private constructor(val allowedCardNetworks: List<Int>) {
    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }

    class Builder {
        private val networks = mutableListOf<Int>()
        fun addAllowedCardNetwork(network: Int): Builder = apply { networks += network }
        fun build(): CardRequirements = CardRequirements(networks.toList())
    }
}

class PaymentMethodTokenizationParameters private constructor(val tokenizationType: Int, val parameters: Map<String, String>) {
    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }

    class Builder {
        private var type = 0
        private val parameters = linkedMapOf<String, String>()
        fun setPaymentMethodTokenizationType(type: Int): Builder = apply { this.type = type }
        fun addParameter(name: String, value: String): Builder = apply { parameters[name] = value }
        fun build(): PaymentMethodTokenizationParameters = PaymentMethodTokenizationParameters(type, parameters.toMap())
    }
}

class PaymentDataRequest private constructor(
    val transactionInfo: TransactionInfo?,
    val allowedPaymentMethods: List<Int>,
    val cardRequirements: CardRequirements?,
    val paymentMethodTokenizationParameters: PaymentMethodTokenizationParameters?,
) {
    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }

    class Builder {
        private var transactionInfo: TransactionInfo? = null
        private val methods = mutableListOf<Int>()
        private var cardRequirements: CardRequirements? = null
        private var tokenization: PaymentMethodTokenizationParameters? = null
        fun setTransactionInfo(info: TransactionInfo): Builder = apply { transactionInfo = info }
        fun addAllowedPaymentMethod(method: Int): Builder = apply { methods += method }
        fun setCardRequirements(requirements: CardRequirements): Builder = apply { cardRequirements = requirements }
        fun setPaymentMethodTokenizationParameters(parameters: PaymentMethodTokenizationParameters): Builder =
            apply { tokenization = parameters }
        fun build(): PaymentDataRequest = PaymentDataRequest(transactionInfo, methods.toList(), cardRequirements, tokenization)
    }
}
