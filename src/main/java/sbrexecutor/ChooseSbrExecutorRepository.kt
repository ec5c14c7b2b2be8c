package sbrexecutor

import com.zalmefen.data.repositories.Repository
import com.zalmefen.draneZaImpl.chooseSbrExecutor.domain.ChooseSbrExecutorEntity

/** The safe-deal executor screen's state, which its init step saves and the other steps read and change. */
interface ChooseSbrExecutorRepository : Repository<ChooseSbrExecutorEntity>
