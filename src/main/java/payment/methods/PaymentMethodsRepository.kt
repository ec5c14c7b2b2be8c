/*
 * Binds the base Repository contract to PaymentMethodsEntity and adds no members.
 */
package payment.methods

import com.zalmefen.data.repositories.Repository

interface PaymentMethodsRepository : Repository<PaymentMethodsEntity>
