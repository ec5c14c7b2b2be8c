/*
 * Repository fixed to Greetings, with no members of its own.
 */
package greetingsdata

import com.zalmefen.data.repositories.Repository

interface GreetingsRepository : Repository<Greetings>
